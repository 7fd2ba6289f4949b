/*
 * Runs a screen for sending ads, built on data binding. onCreateView inflates the layout and ties
 * it to DealerViewModel and the view lifecycle. onViewCreated then adds four LiveData observers,
 * three on the dealer view model and one on the image view model's dealerAdsData, and five click
 * listeners, each a handler class given this fragment and an index. shareUrl, qrUrl and contactUrl
 * start null and are public fields on the fragment.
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
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ViewModelBinding
import app.dashboard.handlers.SendAdsClickListener
import app.dashboard.handlers.SendAdsResultListener
import app.dashboard.handlers.SendAdsStateListener
import app.core.DialogHelper
import app.image.ImageViewModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.customer.DealerViewModel
import extensions.wrapAllClickListeners

@AndroidEntryPoint
class SendAdsFragment : BaseHiltFragment(8) {
    /**
     * Set in onCreateView and read with !! everywhere, so any access before then throws.
     */
    var binding: ViewModelBinding? = null
    val viewModel: DealerViewModel by viewModels()
    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper
    @Inject
    lateinit var serviceFragmentLauncher: DialogHelper
    /**
     * Held as the Lazy itself; .value in onViewCreated creates the ImageViewModel on first access.
     */
    val adsViewModel = viewModels<ImageViewModel>()
    var shareUrl: String? = null
    var qrUrl: String? = null
    var contactUrl: String? = null

    // Both launchers use the same contract and differ only in how the result is handled
    val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SendAdsResultListener(this, 0))
    /**
     * Both launchers are registered at field initialization, before the fragment is created, as
     * the Activity Result API requires; registering after the fragment is created throws
     * IllegalStateException.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SendAdsResultListener(this, 1))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewModel.apiService.mainResult.observe(viewLifecycleOwner,
            Observer(
                SendAdsStateListener(this, 1)
            )
        )
        viewModel.errorState.observe(viewLifecycleOwner, Observer(
            SendAdsStateListener(this, 2)
        ))
        viewModel.apiService.alertResult.observe(viewLifecycleOwner, Observer(
            SendAdsStateListener(this, 3)
        ))
        adsViewModel.value.dealerAdsData.observe(viewLifecycleOwner, Observer(
            SendAdsStateListener(this, 0)
        ))

        binding!!.ivBack.setOnClickListener(
            SendAdsClickListener(this, 0)
        )
        binding!!.llRoot.setOnClickListener(
            SendAdsClickListener(this, 1)
        )
        binding!!.ivIcon.setOnClickListener(
            SendAdsClickListener(this, 2)
        )
        binding!!.ivAction.setOnClickListener(
            SendAdsClickListener(this, 3)
        )
        binding!!.llHeader.setOnClickListener(
            SendAdsClickListener(this, 4)
        )
        binding!!.llHeader.wrapAllClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewModelBinding.inflate(inflater, container, false)
        // With the view model and lifecycle owner set, layout expressions observe LiveData and
        // update only while the view is alive.
        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

}
