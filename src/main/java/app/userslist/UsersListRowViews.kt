package app.userslist

import android.content.Context
import app.core.DialogHelper

/** A customer's photo, in the app's photo dialog. */
fun DialogHelper.showImage(context: Context, imageUrl: String) {
    DialogHelper.showUserProfileDialog(context, imageUrl)
}
