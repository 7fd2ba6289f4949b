/*
 * Shows a toolbar screen with a back icon and two step buttons, each handled by AppQRClickListener
 * with its own index: 0, 1 or 2. onCreateView must run first because updateQrState writes into the
 * binding.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.c_2
import constants.AppConstants
import app.databinding.ToolbarStepBinding
import app.dashboard.handlers.AppQRClickListener
import androidx.fragment.app.Fragment as BaseFragment

class AppQRFragment : BaseFragment() {
    lateinit var binding: ToolbarStepBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateQrState(true)
        binding.iconBack.setOnClickListener(AppQRClickListener(this, 0))
        binding.btnStep1.setOnClickListener(AppQRClickListener(this, 1))
        binding.btnStep2.setOnClickListener(AppQRClickListener(this, 2))
    }

    fun updateQrState(searchState: Boolean) {
        // true picks AppConstants.AppKey and false picks posKey; executePendingBindings then
        // applies the title at once rather than at the next frame.
        val title = c_2.w(if (searchState) AppConstants.AppKey else AppConstants.posKey)
        binding.setTitle(title)
        binding.executePendingBindings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ToolbarStepBinding.inflate(inflater, container, false)
        return binding.root
    }
}
