/*
 * Shows a QR image and a shareable app link, driven by view-model state. onCreateView must run
 * first because it fills the lateinit binding. onViewCreated then uses that binding to attach
 * back, toolbar and share click handlers, a swipe-refresh listener and observers on two LiveData
 * sources, each handler given this fragment and an index. applyState shows or hides the share card
 * and copies the link into appUrl.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.work.impl.g_2
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ShareUrlBinding
import dialogs.SweetAlertDialogFactory
import app.dashboard.handlers.RunningPhoneQrClickListener
import app.dashboard.handlers.RunningQrResultHandler
import `in`.drarotix.dealer.dashboard.data.dtos.RunningAppQRURLModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.customer.DashboardViewModel

@AndroidEntryPoint
class RunningPhoneQrFragment : BaseHiltFragment(7) {

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper
    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogFactory

    lateinit var binding: ShareUrlBinding
    val viewModelLazy = viewModels<DashboardViewModel>()
    val viewModel get() = viewModelLazy.value
    var appUrl = ""


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.iconBack.setOnClickListener(RunningPhoneQrClickListener(this, 0))

        binding.toolbar.setOnClickListener(RunningPhoneQrClickListener(this, 1))

        binding.imgShare.setOnClickListener(RunningPhoneQrClickListener(this, 2))

        binding.swipeLayout.setOnRefreshListener(g_2(6, this))

        viewModel.repository.results.observe(
            viewLifecycleOwner,
            Observer(RunningQrResultHandler(this, 1))
        )

        viewModel.resultState.observe(
            viewLifecycleOwner, Observer(RunningQrResultHandler(this, 0))
        )
    }

    /**
     * Only the exact string "success" shows the card; any other state hides it and leaves appUrl
     * and the bound values unchanged. On success both data and data.data must be non-null or the
     * !! throws, while a null qrUrl or appUrl becomes an empty string.
     */
    fun applyState(state: String, data: RunningAppQRURLModel?) {
        if (state == "success"){
            binding.cvShareUrl.visibility = View.VISIBLE
            appUrl= data?.data!!.appUrl?:""
            binding.setImageUrl(data?.data!!.qrUrl?:"")
            binding.setShareUrl(data?.data!!.appUrl?:"")
            // Pushes both new values into the views at once instead of waiting for the next frame.
            binding.executePendingBindings()
        } else {
            binding.cvShareUrl.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

}
