package app.login

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.google.gson.JsonObject
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import `in`.drarotix.dealer.user_details_e_two.data.remote.UserDetailE2Api
import retrofit2.Response

/**
 * The customer-device repository of the E2 screen (Hilt builds it under this name). It sends the
 * customer refresh (dealers/getUserDetails), the policy change (users/updateUserPolicy), the
 * activation change (users/activeInActive) and the device feature operation
 * (users/MultiFeatureOperation), and posts each answer (loading, success, error) to its LiveData.
 */
class LoginFragmentBinding(
    val context: Context,
    val userDetailsApi: UserDetailsApi,
    val userDetailE2Api: UserDetailE2Api
) {

    /** The refreshed customer; success carries the SingleUserUpdateModel. */
    val userDetailsResult = MutableLiveData<ApiResult<*>>()

    /** The answer of a policy change; success carries the CommonResponseModel. */
    val policyResult = MutableLiveData<ApiResult<*>>()

    /** The answer of an activation change; success carries the CommonResponseModel. */
    val statusResult = MutableLiveData<ApiResult<*>>()

    /** The answer of a feature operation; success carries it as a CommonResponseModel. */
    val operationResult = MutableLiveData<ApiResult<*>>()

    /** Asks the server for the customer named in body (dealerId, userId) again. */
    suspend fun fetchDeviceDetails(body: JsonObject) {
        userDetailsResult.postValue(LoadingState<Any?>())
        try {
            val response = userDetailsApi.singleUserUpdateApi(body)
            val data = response.body()
            if (response.isSuccessful && data != null && data.status.equals("S", true)) {
                userDetailsResult.postValue(SuccessState(0, data))
            } else {
                userDetailsResult.postValue(ErrorResult<Any?>(message = data?.message ?: "Something went wrong please try again"))
            }
        } catch (e: Exception) {
            userDetailsResult.postValue(ErrorResult<Any?>(message = e.message ?: "Something went wrong"))
        }
    }

    /** Sends body (userId and the changed policy values) to users/updateUserPolicy. */
    suspend fun updateUserPolicy(body: JsonObject) {
        policyResult.postValue(LoadingState<Any?>())
        try {
            post(policyResult, userDetailE2Api.updateUserPolicyApi(body))
        } catch (e: Exception) {
            policyResult.postValue(ErrorResult<Any?>(message = e.message ?: "Something went wrong"))
        }
    }

    /** Activates (status "Y") or deactivates (status "N") the customer userId. */
    suspend fun activeInActive(userId: Int?, status: String, body: JsonObject) {
        statusResult.postValue(LoadingState<Any?>())
        try {
            post(statusResult, userDetailsApi.activateDeactivateApi(userId, status, body, deviceId()))
        } catch (e: Exception) {
            statusResult.postValue(ErrorResult<Any?>(message = e.message ?: "Something went wrong"))
        }
    }

    /** Sends one device feature operation (gsfId, userId, featureVal, newPassword) as form fields. */
    suspend fun multiFeatureOperation(fields: Map<String, String?>) {
        operationResult.postValue(LoadingState<Any?>())
        try {
            // Retrofit rejects null form values, so an absent value is left out.
            val form = HashMap<String, String>()
            for ((key, value) in fields) {
                if (value != null) form[key] = value
            }
            val response = userDetailE2Api.multifeatureOperation(form)
            val body = response.body()
            if (response.isSuccessful && body != null && body.status.equals("S", true)) {
                operationResult.postValue(SuccessState(0, CommonResponseModel(body.status, body.message)))
            } else {
                operationResult.postValue(ErrorResult<Any?>(message = body?.message ?: "Something went wrong please try again"))
            }
        } catch (e: Exception) {
            operationResult.postValue(ErrorResult<Any?>(message = e.message ?: "Something went wrong"))
        }
    }

    /** Success on status "S", else the server's message. */
    private fun post(result: MutableLiveData<ApiResult<*>>, response: Response<CommonResponseModel>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.status.equals("S", true)) {
            result.postValue(SuccessState(0, body))
        } else {
            result.postValue(ErrorResult<Any?>(message = body?.message ?: "Something went wrong please try again"))
        }
    }

    /** This phone's id, sent as the deviceid query. */
    private fun deviceId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
