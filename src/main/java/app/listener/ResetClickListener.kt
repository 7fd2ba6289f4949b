package app.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.drarotix.dealer.R

/**
 * The password dialog's reset choice: shows the new-password form in place of the choices.
 */
class ResetClickListener(
    val layoutResetPassword: LinearLayout,
    val choices: ConstraintLayout,
    val titleAction: TextView,
    val context: Context,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        choices.visibility = View.GONE
        layoutResetPassword.visibility = View.VISIBLE
        titleAction.text = context.getString(R.string.reset_password_)
    }
}
