/*
 * Reacts to the lock screen PIN setup screen: mode 0 closes the hosting activity, and any other
 * mode takes the save result message and either clears the PIN fields and moves to the dashboard
 * or shows the message in an alert.
 */
package app.auth.listeners

import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.auth.ui.CreateLockScreenPinFragment
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

/**
 * Handles the back press and the PIN save result for [CreateLockScreenPinFragment].
 */
class CreateLockScreenCallback(
    val fragment: CreateLockScreenPinFragment,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when(mode){
            0 -> fragment.requireActivity().finish()
            else -> {
                // A non-String argument throws ClassCastException here; success is decided only by
                // exact, case-sensitive equality with the text below, and every other message goes
                // to the alert.
                val result = o as String
                if (result == "Pin saved successfully") {
                    (fragment.binding!!.third as TextInputEditText).setText("")
                    (fragment.binding!!.second as TextInputEditText).setText("")
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_createLockScreenPinFragment_to_dashBoardFragment, null)
                } else {
                    val sweet = SweetAlertDialog(fragment.requireContext(), 1)
                    sweet.setTitleText(result).show()
                }
            }
        }
        return Unit
    }
}
