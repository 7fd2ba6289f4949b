/*
 * Fetches the running-app QR URL when the view model is created and again each time load is
 * called. loadDashboard does the work: when connected it marks the repository's loadingState and
 * launches fetchRunningAppQrUrl in viewModelScope, and when offline it sends the no-internet alert
 * into resultState. resultState therefore carries alert data, either through AlertHelper or as a
 * direct (title, message) Pair, and never the QR URL itself.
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
class DashboardViewModel @Inject constructor(
    context: Context,
    val repository: DashboardRepository,
    val sharedPrefManager: SharedPrefManager
) : ViewModel() {

    val resultState = MutableLiveData<Any?>()

    init {
        loadDashboard(context)
    }

    /** Loads the QR URL again (the swipe-to-refresh of the running-phone QR screen). */
    fun load(context: Context) = loadDashboard(context)

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so quick repeated
     * refreshes can run requests side by side.
     */
    fun loadDashboard(context: Context) {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            repository.loadingState.value = LoadingState()
            try {

                viewModelScope.launch {

                    repository.fetchRunningAppQrUrl()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Here the (title, message) Pair is written directly with `to` instead of going
                // through AlertHelper.
                resultState.value =
                    context.getString(R.string.failed) to
                            context.getString(R.string.something_went_wrong)
            }
        } else {
            AlertHelper.showAlert(
                context.getString(R.string.failed),
                context.getString(R.string.contentInternet),
                resultState
            )
        }
    }
}
