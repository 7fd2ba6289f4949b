/*
 * Fetches the key list for the stored dealer once, when the view model is created. When online it
 * marks the repository's loadingState and launches fetchKeyList in viewModelScope. When offline,
 * or if starting the fetch throws, it posts a failed alert into errorState, using the no-internet
 * message or the generic message respectively. The fetched list is not held in this class.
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
class ListViewModel @Inject constructor(context: Context,
                                        val repository: DashboardRepository,
                                        val sharedPrefManager: SharedPrefManager
) : ViewModel() {

    val errorState = MutableLiveData<Any?>()

    init {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            repository.loadingState.value = LoadingState()
            try {
                viewModelScope.launch {
                    // The id comes from getDealerId(), not from userId as in the other screens.
                    // The 20 is passed through unchanged.
                    repository.fetchKeyList(sharedPrefManager.getDealerId(), 20)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only exceptions thrown before the coroutine starts reach this point. Errors
                // inside fetchKeyList surface in the coroutine, not here.
                AlertHelper.showAlert(
                    context.getString(R.string.failed),
                    context.getString(R.string.something_went_wrong),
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
