/*
 * Shows the reset-lock-PIN layout and gives its set-PIN button to the listener m_2(4, this). The
 * binding exists only between onCreateView and onDestroyView.
 */
package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import androidx.fragment.app.Fragment as w_2
import com.google.android.material.datepicker.m_2
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.databinding.FragmentResetLockScreenPinBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import util.SharedPrefManager

@AndroidEntryPoint
class ResetLockScreenPinFragment : BaseHiltFragment(17) {

    /**
     * It is nullable so onDestroyView can clear it. This lets the view be released while the
     * fragment itself stays on the back stack.
     */
    var binding: FragmentResetLockScreenPinBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPrefManager

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        binding = FragmentResetLockScreenPinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Needs onCreateView to have run first, because binding!! throws while binding is null.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        binding!!.btnSetLockPin.setOnClickListener(m_2(4, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
