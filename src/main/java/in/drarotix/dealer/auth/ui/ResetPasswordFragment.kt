package `in`.drarotix.dealer.auth.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import b1.w_2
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
class ResetPasswordFragment : w_2() {

    private var binding: FragmentResetPasswordBinding? = null

    private val viewModel: ProfileViewModel by viewModels()
    private val resetViewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var sweetAlertDialogFactory: (Context?, Int) -> SweetAlertDialog

    /**
     * Null when the argument bundle is missing or lacks "dealerPasswordFlag".
     */
    private var passwordFlag: String? = null

    @Inject
    lateinit var sharedPreferences: SharedPrefManager

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    override fun x(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): android.view.View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun I(view: android.view.View, savedInstanceState: Bundle?) {
        passwordFlag = t?.getString("dealerPasswordFlag")
        binding!!.btnResetPass.setOnClickListener(m_2(5, this))
        binding!!.btnResetPass.wrapAllClickListeners()
        // Handler cases 0 and 1 watch ProfileViewModel; case 2 watches LoginViewModel. All three
        // stop with this fragment's m() owner.
        viewModel.repository.response.e(m(), LambdaObserver(ResetPasswordEventHandler(this, 0), 2))
        viewModel.contentText.e(m(), LambdaObserver(ResetPasswordEventHandler(this, 1), 2))
        resetViewModel.repository.response.e(m(), LambdaObserver(ResetPasswordEventHandler(this, 2), 2))
    }

    /**
     * On success the saved session is wiped and the user is sent to login. On failure only l()
     * runs on the same navigation object.
     */
    fun onPasswordResetResult(success: Boolean) {
        if (success) {
            sharedPreferences.setLoggedIn(false)
            // clear() drops every key in these preferences, not just the login flag just written.
            sharedPreferences.preferences.edit().clear().apply()
            m4.a_2.m(this).j(`in`.drarotix.dealer.R.id.action_resetPasswordFragment_to_loginFragment, null)
        } else {
            m4.a_2.m(this).l()
        }
    }

    fun showMessageDialog(context: Context?, title: String, contextText: String) {
        sweetAlertDialogFactory(context, 1)
            .setTitleText(title).setContentText(contextText)
            .setConfirmClickListener(DismissAnimatedDialogListener()).show()
    }

    /**
     * Nulls binding, so any binding!! after this point throws.
     */
    override fun z() {
        super.z()
        binding = null
    }
}
