package androidx.work.impl.utils

import android.app.Dialog
import android.content.Context
import app.core.DialogHelper
import app.dealer.users.DashboardActions
import app.listener.ActionClickListener
import app.reset.DialogActionListener

/**
 * The password-options dialog's "Online Remove" action (app.listener.DialogClickListener mode 2),
 * under the merged name its caller uses: online removal needs the network, so it asks through the
 * same remove-password chooser as ActionClickListener type 0 (an error dialog when offline); the
 * confirm hands [listener] "remove_password" and closes [dialog] (DashboardActions mode 1).
 */
class f(
    val context: Context,
    val helper: DialogHelper,
    val listener: DialogActionListener,
    val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        ActionClickListener(context, helper, 0, DashboardActions(listener, 1, dialog)).onClick(null)
    }
}
