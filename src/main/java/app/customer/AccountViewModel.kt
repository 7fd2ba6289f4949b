/*
 * Starts an EMI alert request for the stored user as soon as the view model is created, or posts a
 * failure alert when the device is offline. The init block checks connectivity, marks the shared
 * repository's loadingLiveData with a fresh LoadingState, parses the stored user id to Int and
 * launches emiAlert in viewModelScope, which ties the request to this view model's lifetime.
 * Failures before the launch go through AlertHelper into showAlertDialog. The call's result is not
 * kept in this class.
 */
package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.AlertHelper
import app.dashboard.DashboardRepository2
import app.di.BaseActivity
import app.dashboard.LoadingState
import app.prefs.SharedPrefManager
import app.util.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    val apiService: DashboardRepository2,
    sharedPrefManager: SharedPrefManager,
    context: Context
) : ViewModel() {

    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()

    /** The (title, message) alerts the due-alert screen shows. */
    val showAlertDialog = MutableLiveData<Any?>()

    init {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            // The loading marker is set before the launch so observers can show a loader first. It
            // is a plain value set, so creation must happen on the main thread.
            apiService.loadingLiveData.value = LoadingState()
            try {
                // toInt throws NumberFormatException for an empty or non-numeric id, such as
                // "12a". That jumps to the catch below before any coroutine is launched.
                val userId = sharedPrefManager.userId.toInt()
                viewModelScope.launch {
                    apiService.emiAlert(userId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached for failures raised before the launch, such as the parse above. It posts
                // the generic failed/try-again strings.
                AlertHelper.showAlert(
                    context.getString(R.string.failed),
                    context.getString(R.string.something_went_wrong_please_try_again),
                    showAlertDialog
                )
            }
        } else {
            // Offline path: no request is made and only the no-internet alert is posted.
            AlertHelper.showAlert(
                context.getString(R.string.failed),
                context.getString(R.string.contentInternet),
                showAlertDialog
            )
        }
    }
}
