package app.auth.listeners

import android.content.Context
import android.widget.Toast
import app.dealer.viewmodel.DealerViewModel

/**
 * The login form's input checks toast their message through DealerViewModel's companion, as
 * [DealerViewModel.showError] shows its dialog.
 */
fun DealerViewModel.Companion.showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
