/*
 * Starts loading the videos list once, when the view model is created, after a connectivity check.
 * When online it marks the repository's loadingState with a new LoadingState and launches
 * fetchVideosList in viewModelScope. When offline it posts the failed/no-internet strings to
 * errorState through AlertHelper. Nothing from the fetch is held in this class.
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
class BannerViewModel @Inject constructor(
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
                viewModelScope.launch {
                    repository.fetchVideosList()
                }
            } catch (e: Exception) {
                // Exceptions here are only printed. Unlike the offline branch, errorState receives
                // nothing.
                e.printStackTrace()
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
