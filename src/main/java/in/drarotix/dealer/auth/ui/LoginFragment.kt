/*
 * Builds the login screen from FragmentLoginBinding and wires the login button, the reset-password
 * label and the terms text to LoginClickListener cases 0, 1 and 2. The terms text is a short label
 * followed by the terms string, and only the terms string is linked. Results arrive through
 * DealerViewModel's repository response LiveData, which is handed to LoginObserver case 1 for as
 * long as the view lives. showErrorDialog shows a failure dialog built by the injected factory,
 * and onPause resets the response to null.
 */
package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment as w_2
import app.bridge.LambdaObserver
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.d4_2
import app.core.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import app.di.BaseActivity
import extensions.wrapAllClickListeners
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.databinding.FragmentLoginBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import app.auth.listeners.DismissWithAnimationListener
import app.auth.listeners.LinkSpan
import app.auth.listeners.LoginClickListener
import app.auth.listeners.LoginObserver
import app.dealer.viewmodel.DealerViewModel

@AndroidEntryPoint
class LoginFragment : BaseHiltFragment(0) {

    val viewModel: DealerViewModel by viewModels()

    lateinit var binding: FragmentLoginBinding

    @Inject
    lateinit var sweetAlertDialogFactory: (Context?, Int) -> SweetAlertDialog

    @Inject
    lateinit var fragmentHelper: DialogHelper

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        d4_2.a(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, LoginObserver(this, 0, 0.toByte()))
        binding!!.btnLogin.setOnClickListener(LoginClickListener(this, 0))
        binding!!.btnLogin.wrapAllClickListeners()
        val spannableTextCheck = SpannableStringBuilder(getString(R.string.by_signing_up_you_agree_to_our_terms_conditions_short_lbl))
        spannableTextCheck.append(getString(R.string.TermsAndCondition))
        // The span runs from the end of the short label to the end of the text, so only the
        // appended terms string is linked. For a 30-character label and an 18-character terms
        // string it covers 30 to 48.
        spannableTextCheck.setSpan(LinkSpan(0), spannableTextCheck.length - getString(R.string.TermsAndCondition).length, spannableTextCheck.length, 0)
        // LinkMovementMethod passes taps on the text to its clickable spans; without it, spans in
        // a TextView ignore touches.
        binding!!.tvTermsCondition.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvTermsCondition.setText(spannableTextCheck, android.widget.TextView.BufferType.SPANNABLE)
        binding!!.lblResetPassword.setOnClickListener(LoginClickListener(this, 1))
        binding!!.tvTermsCondition.setOnClickListener(LoginClickListener(this, 2))
        binding!!.tvTermsCondition.wrapAllClickListeners()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // view recreated from the back stack does not stack a second observer.
        viewModel.repository.response.observe(viewLifecycleOwner, LambdaObserver(LoginObserver(this, 1, 0.toByte()), 1))
    }

    fun showErrorDialog(context: String?) {
        // The parameter named context is used as the dialog's content text, shown under the failed
        // title.
        sweetAlertDialogFactory(requireContext(), 1)
            .setTitleText(getString(R.string.lblFailed)).setContentText(context)
            .setConfirmClickListener(DismissWithAnimationListener()).show()
    }

    override fun onPause() {
        super.onPause()
        val dialog: SweetAlertDialog? = BaseActivity.sweetAlert
        c_2.o()
        // Setting null replaces the last response, so when the view becomes active again the
        // observer receives null instead of the earlier result.
        viewModel.repository.response.value = null
    }
}
