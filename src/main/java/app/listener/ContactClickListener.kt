/*
 * Opens DialogHelper's phone options dialog for one of a user's two contact numbers, chosen by
 * mode: 0 uses contactNo, any other value uses contactNo2.
 */
package app.listener

import android.view.View
import android.view.View.OnClickListener
import app.core.DialogHelper
import androidx.fragment.app.FragmentActivity as FragmentHost
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel

class ContactClickListener(
    val model: ActivatedUserDetailModel?,
    val callHelper: DialogHelper,
    val host: FragmentHost,
    val mode: Int
) : OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Primary contact number
            0 -> {
                model?.contactNo
                // When the chosen number is null, the let block is skipped and the tap does
                // nothing.
                model!!.contactNo?.let {
                    callHelper.showPhoneOptionsDialog(host, it)
                }
            }
            // Secondary contact number
            else -> {
                model?.contactNo2
                model!!.contactNo2?.let {
                    callHelper.showPhoneOptionsDialog(host, it)
                }
            }
        }
    }

}
