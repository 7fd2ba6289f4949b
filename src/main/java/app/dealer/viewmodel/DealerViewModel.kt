/*
 * Holds the login repository and stored preferences that dealer screens share, with a loading flag
 * for observers and a text field callers set. The companion's showError opens a failure dialog
 * from any Context, so it works without a view model instance.
 */
package app.dealer.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject

@HiltViewModel
class DealerViewModel @Inject constructor(
    val repository: AuthRepository,
    val sharedPreferences: SharedPrefManager
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    var contentText : String = ""

    /** The stored login (user, password, FCM token) the FCM-token login reads. */
    val session: SharedPrefManager get() = sharedPreferences

    companion object{
        fun showError(context: Context, message: String) {
            // The title is always the failed label, and the confirm button closes the dialog
            // through DismissClickListener.
            SweetAlertDialog(context, 1)
                .setTitleText(context.getString(R.string.lblFailed))
                .setContentText(message)
                .setConfirmClickListener(DismissClickListener())
                .show()
        }
    }
}
