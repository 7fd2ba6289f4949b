/*
 * Shows the dealer feedback form, whose layout is bound to the settings view model through data
 * binding. Submit and back clicks go to one listener class, and an integer picks its action. The
 * view model's results and loading state are observed on the view lifecycle by one callback class,
 * again told apart by an integer. The binding is set in onCreateView, which onViewCreated relies
 * on.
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
import app.dashboard.handlers.DealerFeedbackCallback
import app.dashboard.handlers.DealerFeedbackClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarSubmitFormBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.customer.SettingsViewModel
import viewutils.ViewHelper

@AndroidEntryPoint
class DealerFeedbackFragment : BaseHiltFragment(18) {

    val feedbackViewModel: SettingsViewModel by viewModels()

    /**
     * Assigned in onCreateView and never cleared, so it keeps the last inflated view even after
     * onDestroyView.
     */
    private lateinit var binding: ToolbarSubmitFormBinding

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarSubmitFormBinding.inflate(inflater, container, false)
        // Hands the view model to the layout's binding expressions, so the layout can refer to it
        // directly.
        binding.setViewModel(feedbackViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kind 1 sends the feedback and kind 0 goes back.
        binding.submitButton.setOnClickListener(DealerFeedbackClickListener(this, 1))
        binding.backIcon.setOnClickListener(DealerFeedbackClickListener(this, 0))
        ViewHelper.setUpClickable(binding.backIcon)
        // Both observers detach when the view is destroyed.
        feedbackViewModel.repository.results.observe(viewLifecycleOwner, Observer(DealerFeedbackCallback(this, 1)))
        feedbackViewModel.loadingState.observe(viewLifecycleOwner, Observer(DealerFeedbackCallback(this, 0)))
    }

}
