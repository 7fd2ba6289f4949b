package app.devicecontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.BusyTracker
import app.listener.ApiResult
import app.listener.SuccessState
import app.login.LoginFragmentBinding
import app.prefs.SharedPrefManager
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.SingleUserUpdateModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The E2 (enterprise) customer screen: the customer's refresh, its device feature rows, the
 * confirmation of a row's change and the changes themselves: a policy
 * field through users/updateUserPolicy, the activation through users/activeInActive and any
 * other feature (such as "PasswordReset") through users/MultiFeatureOperation.
 */
@HiltViewModel
class DeviceControlViewModel @Inject constructor(
    sweetAlertDialogHelper: SweetAlertDialogHelper,
    savedStateHandle: SavedStateHandle,
    val sharedPrefManager: SharedPrefManager,
    usersRepository: BusyTracker,
    val repository: LoginFragmentBinding
) : ViewModel() {

    /** The customer shown; the feature rows follow it. */
    var userDetail: ActivatedUserDetailModel? = null
        set(value) {
            field = value
            showFeatures()
        }

    /** The menu action or bound click to handle ("view_loan_form", "user_location_list", ...). */
    @JvmField
    val navigationEvents = MutableLiveData<String>()

    /** The feature rows shown. */
    val features = MediatorLiveData<List<UserFeaturesDetailsModel>>()

    /** (title, (message, feature value)) of the change waiting for the dealer's confirmation. */
    val featureConfirmation = MutableLiveData<Pair<String, Pair<String, String>>?>()

    val userDetailsResult: LiveData<ApiResult<*>> get() = repository.userDetailsResult
    val policyResult: LiveData<ApiResult<*>> get() = repository.policyResult
    val statusResult: LiveData<ApiResult<*>> get() = repository.statusResult
    val operationResult: LiveData<ApiResult<*>> get() = repository.operationResult

    /** true when a change could not be sent (no customer loaded). */
    val operationFailed = MutableLiveData<Boolean>()

    init {
        // A refreshed customer replaces the one shown.
        features.addSource(repository.userDetailsResult) { result ->
            if (result is SuccessState<*>) {
                userDetail = (result.data as SingleUserUpdateModel).data
            }
        }
    }

    private fun showFeatures() {
        features.value = DeviceFeatures.rows(userDetail)
    }

    /** Fetches the customer again (dealerId, userId) through dealers/getUserDetails. */
    fun loadUserDetails() {
        val body = JsonObject()
        body.addProperty("dealerId", sharedPrefManager.getDealerId())
        // userDetail must be set, or this throws before any request is made.
        body.addProperty("userId", userDetail!!.id)
        viewModelScope.launch { repository.fetchDeviceDetails(body) }
    }

    /** Asks the dealer to confirm setting row id to value ("Y" or "N"). */
    fun showFeatureConfirmation(id: Int, value: String) {
        val key = DeviceFeatures.key(id) ?: return
        val label = DeviceFeatures.label(id)
        val message = if (value == "Y") "Turn $label on?" else "Turn $label off?"
        featureConfirmation.value = Pair(label, Pair(message, "$key=$value"))
    }

    /**
     * Sends feature: a confirmed row change ("field=Y" or "field=N") goes to the policy or
     * activation endpoint, any other feature value to users/MultiFeatureOperation with password
     * as the new password of "PasswordReset".
     */
    fun multiFeatureOperation(feature: String, password: String?) {
        val detail = userDetail
        if (detail == null) {
            operationFailed.value = true
            return
        }
        val userId = detail.id
        val change = feature.split("=")
        if (change.size == 2) {
            val body = JsonObject()
            body.addProperty("userId", userId)
            body.addProperty(change[0], change[1])
            viewModelScope.launch {
                if (change[0] == DeviceFeatures.key(DeviceFeatures.ACTIVATE)) {
                    repository.activeInActive(userId, change[1], body)
                } else {
                    repository.updateUserPolicy(body)
                }
            }
            return
        }
        val map = HashMap<String, String?>()
        map["gsfId"] = detail.gsfId.toString()
        map["userId"] = userId.toString()
        map["featureVal"] = feature
        // newPassword is sent only with PasswordReset.
        if ("PasswordReset" == feature) {
            map["newPassword"] = password
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.multiFeatureOperation(map) }
        }
    }
}
