/*
 * Requests the dealer's service details once, when the view model is created. The init block
 * builds a Gson JsonObject (imported as AppInfo) holding limit, page and the stored user id as
 * dealerId. It then marks the repository's loadingState and launches fetchServiceDetails in
 * viewModelScope. When offline, the failed/no-internet alert goes to errorState instead, and the
 * local loadingState field is not written in this class.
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
import com.google.gson.JsonObject as AppInfo
import app.prefs.SharedPrefManager
import app.util.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DealerListViewModel @Inject constructor(
    context: Context,
    val repository: DashboardRepository,
    sharedPrefManager: SharedPrefManager
) : ViewModel() {

    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()

    init {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            repository.loadingState.value = LoadingState()
            try {
                val jsonObject = AppInfo()
                // addProperty with String values makes the body carry "limit":"50" and "page":"1"
                // as JSON strings, not numbers. Only page 1 is ever requested from this class.
                jsonObject.addProperty("limit", "50")
                jsonObject.addProperty("page", "1")
                // The user id is sent exactly as stored, without the Int parsing that other view
                // models apply.
                jsonObject.addProperty(
                    "dealerId",
                    sharedPrefManager.userId
                )
                viewModelScope.launch {
                    repository.fetchServiceDetails(jsonObject)
                }
            } catch (e: Exception) {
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
