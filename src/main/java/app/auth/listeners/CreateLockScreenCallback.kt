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
            0 -> fragment.M().finish()
            else -> {
                val result = o as String
                if (result == "Pin saved successfully") {
                    (fragment.binding!!.third as TextInputEditText).setText("")
                    (fragment.binding!!.second as TextInputEditText).setText("")
                    m4.a_2.m(fragment).j(R.id.action_createLockScreenPinFragment_to_dashBoardFragment, null)
                } else {
                    val sweet = SweetAlertDialog(fragment.N(), 1)
                    sweet.setTitleText(result).show()
                }
            }
        }
        return Unit
    }
}
