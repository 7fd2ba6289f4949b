package app.userdetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.BusyTracker
import app.devicecontrol.DeviceFeatures
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import app.prefs.SharedPrefManager
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.SingleUserUpdateModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import android.provider.Settings
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The E1 customer screen: the customer's refresh (through [secondaryLoader], dealers/getUserDetails),
 * its feature rows and the activation change (users/activeInActive), whose answer goes to
 * [operationResult].
 */
@HiltViewModel
class UserActionViewModel @Inject constructor(
    sweetAlertDialogHelper: SweetAlertDialogHelper,
    savedStateHandle: SavedStateHandle,
    val sharedPrefManager: SharedPrefManager,
    repository: BusyTracker,
    val secondaryLoader: BusyTracker
) : ViewModel() {

    /** The customer shown; the feature rows follow it. */
    var userDetail: ActivatedUserDetailModel? = null
        set(value) {
            field = value
            features.value = DeviceFeatures.rows(value, listOf(DeviceFeatures.ACTIVATE))
        }

    /** The bound clicks of the screen ("loan_form", "user_location_list", "phone_operation_dialog"). */
    @JvmField
    val navigationEvents = NavigationEvents()

    /** The feature rows shown. */
    val features = MediatorLiveData<List<UserFeaturesDetailsModel>>()

    /** The answer of a feature change. */
    val operationResult = MutableLiveData<ApiResult<*>?>()

    init {
        // A refreshed customer replaces the one shown.
        features.addSource(secondaryLoader.userDetailsResult) { result ->
            if (result is SuccessState<*>) {
                (result.data as SingleUserUpdateModel).data?.let { userDetail = it }
            }
        }
    }

    /** Fetches the customer again (dealerId, userId). */
    fun load() {
        val body = JsonObject()
        body.addProperty("dealerId", sharedPrefManager.getDealerId())
        // userDetail must be set, or this throws before any request is made.
        body.addProperty("userId", userDetail!!.id)
        viewModelScope.launch { secondaryLoader.fetchUserActions(body) }
    }

    /** The swipe refresh: the same request as [load]. */
    fun reload() {
        load()
    }

    /** Sets row id to value ("Y" on, "N" off); the activation row goes to users/activeInActive. */
    fun onFeatureToggle(id: Int, value: String) {
        val detail = userDetail ?: return
        if (id != DeviceFeatures.ACTIVATE) return
        val body = JsonObject()
        body.addProperty("dealerId", sharedPrefManager.getDealerId())
        body.addProperty("userId", detail.id)
        operationResult.value = LoadingState<Any?>()
        viewModelScope.launch {
            try {
                val deviceId = Settings.Secure.getString(secondaryLoader.context.contentResolver, Settings.Secure.ANDROID_ID)
                val response = (secondaryLoader.api as UserDetailsApi).activateDeactivateApi(detail.id, value, body, deviceId)
                val data = response.body()
                if (response.isSuccessful && data != null && data.status.equals("S", true)) {
                    operationResult.postValue(SuccessState(0, data))
                } else {
                    operationResult.postValue(ErrorResult<Any?>(message = data?.message ?: "Something went wrong please try again"))
                }
            } catch (e: Exception) {
                operationResult.postValue(ErrorResult<Any?>(message = e.message ?: "Something went wrong"))
            }
        }
    }
}
