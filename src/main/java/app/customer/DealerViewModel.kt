/*
 * Loads the dealer's ads data once, when the view model is created. When online it marks
 * DashboardRepository2's loadingLiveData, builds a JsonObject holding only dealerId taken from the
 * stored user id, and launches setDealerAdsData in viewModelScope. When offline it posts the
 * failed/no-internet alert to errorState. None of the four LiveData fields is given a value by the
 * request path in this class.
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
import com.google.gson.JsonObject as AppInfo
import app.prefs.SharedPrefManager
import app.util.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DealerViewModel @Inject constructor(
    val apiService: DashboardRepository2,
    val sharedPrefManager: SharedPrefManager,
    val context: Context
) : ViewModel() {

    @JvmField
    val loadingState = MutableLiveData<Any?>()
    /**
     * profileState is exposed to Java the same way. dealerState and errorState below keep ordinary
     * Kotlin getters.
     */
    @JvmField
    val profileState = MutableLiveData<Any?>()
    val dealerState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()

    init {
        val sweetAlert: SweetAlertDialog? = BaseActivity.sweetAlert
        if (AppUtils.isConnected(context)) {
            apiService.loadingLiveData.value = LoadingState()
            try {
                // The request body has a single property; no paging values are sent, unlike the
                // service-details request.
                val jsonObject = AppInfo()
                jsonObject.addProperty(
                    "dealerId",
                    sharedPrefManager.userId
                )
                viewModelScope.launch {
                    apiService.setDealerAdsData(jsonObject)
                }
            } catch (e: Exception) {
                // Exceptions are only printed here and errorState is left unchanged.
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
