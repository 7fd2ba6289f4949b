package app.listener

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.drarotix.dealer.R

/**
 * The password dialog's view choice: shows the password the dealer set, in place of the choices.
 */
class ViewPasswordClickListener(
    val layoutResetPassword: LinearLayout,
    val choices: ConstraintLayout,
    val titleAction: TextView,
    val layoutViewPassword: LinearLayout,
    val password: String,
    val viewPass: TextView,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        choices.visibility = View.GONE
        layoutResetPassword.visibility = View.GONE
        layoutViewPassword.visibility = View.VISIBLE
        titleAction.setText(R.string.view_password)
        viewPass.text = password
    }
}
