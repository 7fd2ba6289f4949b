/*
 * Runs the reset-password screen. It reads the dealerPasswordFlag argument, gives the reset button
 * to m_2(5, this), and routes three LiveData streams from ProfileViewModel and LoginViewModel into
 * ResetPasswordEventHandler. onPasswordResetResult picks the next destination. On success it sets
 * logged-in to false, clears stored preferences and moves to the login screen; otherwise it goes
 * back one step. showMessageDialog shows a titled dialog that is dismissed on confirm.
 */
package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment as w_2
import app.bridge.LambdaObserver
import com.google.android.material.datepicker.m_2
import app.customer.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.wrapAllClickListeners
import `in`.drarotix.dealer.databinding.FragmentResetPasswordBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.auth.listeners.DismissAnimatedDialogListener
import app.auth.listeners.ResetPasswordEventHandler
import util.SharedPrefManager
import app.dealer.viewmodel.ProfileViewModel

@AndroidEntryPoint
class ResetPasswordFragment : BaseHiltFragment(1) {

    var binding: FragmentResetPasswordBinding? = null

    val viewModel: ProfileViewModel by viewModels()
    /**
     * A second view model in the same fragment scope; its repository response is observed
     * separately from ProfileViewModel's.
     */
    val resetViewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var sweetAlertDialogFactory: (Context?, Int) -> SweetAlertDialog

    /**
     * Null when the fragment has no arguments or the key is absent; it is set in onViewCreated.
     */
    var passwordFlag: String? = null

    @Inject
    lateinit var sharedPreferences: SharedPrefManager

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        passwordFlag = arguments?.getString("dealerPasswordFlag")
        binding!!.btnResetPass.setOnClickListener(m_2(5, this))
        binding!!.btnResetPass.wrapAllClickListeners()
        // Handler cases 0 and 1 watch ProfileViewModel; case 2 watches LoginViewModel. All three
        // stop with this fragment's viewLifecycleOwner.
        viewModel.repository.response.observe(viewLifecycleOwner, LambdaObserver(ResetPasswordEventHandler(this, 0), 2))
        viewModel.contentText.observe(viewLifecycleOwner, LambdaObserver(ResetPasswordEventHandler(this, 1), 2))
        resetViewModel.repository.response.observe(viewLifecycleOwner, LambdaObserver(ResetPasswordEventHandler(this, 2), 2))
    }

    fun onPasswordResetResult(success: Boolean) {
        if (success) {
            sharedPreferences.setLoggedIn(false)
            // This runs after setLoggedIn(false) and empties every key in these preferences.
            // apply() updates memory at once and writes to disk in the background.
            sharedPreferences.preferences.edit().clear().apply()
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(`in`.drarotix.dealer.R.id.action_resetPasswordFragment_to_loginFragment, null)
        } else {
            // navigateUp returns to the previous destination and leaves stored preferences
            // untouched.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }

    fun showMessageDialog(context: Context?, title: String, contextText: String) {
        // context may be null and is passed straight to the factory, whereas LoginFragment passes
        // requireContext().
        sweetAlertDialogFactory(context, 1)
            .setTitleText(title).setContentText(contextText)
            .setConfirmClickListener(DismissAnimatedDialogListener()).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
