package app.userslist

import android.content.Context
import android.widget.TextView
import app.core.DialogHelper
import app.databinding.LoadingBinding

/** The retry row's message is the layout's text view. */
val LoadingBinding.titleText: TextView get() = pleaseWait

/** A customer's photo, in the app's photo dialog. */
fun DialogHelper.showImage(context: Context, imageUrl: String) {
    DialogHelper.showUserProfileDialog(context, imageUrl)
}
