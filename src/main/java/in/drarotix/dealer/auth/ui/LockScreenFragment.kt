/*
 * Shows a four-digit PIN entry screen. The digit fields are masked, and each one gets a
 * PinDigitTextWatcher that is given the next field, with the last one given null. Pressing back
 * finishes the activity, and the binding is released when the view is destroyed.
 */
package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.auth.listeners.PinDigitTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.databinding.FragmentLockScreenBinding
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import prefs.SharedPrefManager

@AndroidEntryPoint
class LockScreenFragment : BaseHiltFragment(16) {
    /**
     * Non-null only between onCreateView and onDestroyView, and read with !! in between.
     */
    var binding: FragmentLockScreenBinding? = null

    @Inject
    lateinit var dialogHelper: SweetAlertDialogHelper
    @Inject
    lateinit var pinRepository: SharedPrefManager


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLockScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Navigator
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back closes the whole activity instead of returning to a previous screen.
            requireActivity().finish()
        }

        //pin digit setup code
        val pinBinding = binding!!
        val digits = listOf(pinBinding.pinDigit1, pinBinding.pinDigit2, pinBinding.pinDigit3, pinBinding.pinDigit4)
        // Each digit appears as a dot while its text stays unchanged.
        digits.forEach { it.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance() }

        // Move focus on input
        digits[0].addTextChangedListener(PinDigitTextWatcher(digits[1], 0, this))
        digits[1].addTextChangedListener(PinDigitTextWatcher(digits[2], 0, this))
        digits[2].addTextChangedListener(PinDigitTextWatcher(digits[3], 0, this))
        digits[3].addTextChangedListener(PinDigitTextWatcher(null, 0, this))

        binding!!.lblResetPin.setOnClickListener {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }

}
