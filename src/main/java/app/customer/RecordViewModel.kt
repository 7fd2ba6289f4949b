/*
 * Loads notifications for the stored user once, when the view model is created. When online it
 * marks the repository's loadingState, parses the user id to Int and launches fetchNotifications
 * in viewModelScope with a fixed first argument and that id. When offline, or if the parse fails,
 * it posts a failed alert into errorState with the matching message. The fetched notifications are
 * not held in this class.
 */
package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.AlertHelper
import app.dashboard.DashboardRepository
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
class RecordViewModel @Inject constructor(
    context: Context,
    val repository: DashboardRepository,
    sharedPrefManager: SharedPrefManager
) : ViewModel() {

    val errorState = MutableLiveData<Any?>()

    init {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            repository.loadingState.value = LoadingState()
            try {
                // toInt throws for ids such as "7x" or an empty string. Control then goes straight
                // to the catch, and no request is launched.
                val userId = sharedPrefManager.userId.toInt()
                viewModelScope.launch {
                    repository.fetchNotifications("test_notification_drarotix", userId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Shown for failures before the launch, using the generic try-again message rather
                // than the no-internet one.
                AlertHelper.showAlert(
                    context.getString(R.string.failed),
                    context.getString(R.string.something_went_wrong_please_try_again),
                    errorState
                )
            }
        } else {
            AlertHelper.showAlert(
                context.getString(R.string.failed),
                context.getString(R.string.contentInternet),
                errorState
            )
        }
    }
}
