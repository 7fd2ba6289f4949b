package app.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dashboard.ErrorResult
import app.dashboard.LoadingState
import app.listener.SuccessState
import app.prefs.SharedPrefManager
import com.google.gson.JsonObject
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import `in`.drarotix.dealer.userslist.data.dtos.BulkLockUnlockModel
import retrofit2.Response
import status.UserAction

/**
 * The users-list repository: the row actions on a customer's phone (lock, unlock, remove,
 * activate) and the bulk lock/unlock go through [api] (UsersListAPI), the customer refresh through
 * UserDetailsApi. It marks itself busy while a request runs and posts each answer (loading,
 * success, error) to the LiveData its screens observe.
 */
class BusyTracker(val context: Context, val api: Any) {

    /** The stored login, for the repositories built with UserDetailsApi. */
    var prefs: SharedPrefManager? = null

    constructor(context: Context, api: UserDetailsApi, prefs: SharedPrefManager) : this(context, api as Any) {
        this.prefs = prefs
    }

    /** true while a request runs. */
    val busy = MutableLiveData(false)

    /** The answer of a row action; the action it answered is in lastAction. */
    val userActionResult = MutableLiveData<Any?>()
    var lastAction: UserAction? = null

    /** The answer of a bulk lock/unlock. */
    val bulkResult = MutableLiveData<Any?>()

    /** The refreshed customer (dealers/getUserDetails). */
    val userDetailsResult = MutableLiveData<Any?>()

    fun markBusy() {
        busy.postValue(true)
    }

    /** Posts the answer of one row action: success on status "S", else the server's message. */
    fun handleResponse(response: Response<CommonResponseModel>, action: UserAction) {
        lastAction = action
        busy.postValue(false)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            if (body.status.equals("S", false)) {
                userActionResult.postValue(SuccessState(action.ordinal, body))
            } else {
                userActionResult.postValue(ErrorResult(message = body.message))
            }
        } else {
            userActionResult.postValue(ErrorResult(message = "Something went wrong please try again"))
        }
    }

    /** Asks the server for the customer named in body (dealerId, userId) again. */
    suspend fun fetchUserActions(body: JsonObject) {
        userDetailsResult.postValue(LoadingState())
        try {
            val response = (api as UserDetailsApi).singleUserUpdateApi(body)
            val data = response.body()
            if (response.isSuccessful && data != null) {
                userDetailsResult.postValue(SuccessState(2, data))
            } else {
                userDetailsResult.postValue(ErrorResult(message = "Something went wrong please try again"))
            }
        } catch (e: Exception) {
            userDetailsResult.postValue(ErrorResult(message = "Something went wrong"))
        }
    }

    companion object {
        /** Posts the answer of a bulk lock/unlock: success on status "S", else its message. */
        @JvmStatic
        fun handleBulkResponse(repository: BusyTracker, response: Response<BulkLockUnlockModel>) {
            repository.busy.postValue(false)
            val body = response.body()
            if (response.isSuccessful && body != null && body.status.equals("S", false)) {
                repository.bulkResult.postValue(SuccessState(2, body))
            } else {
                repository.bulkResult.postValue(ErrorResult(message = body?.message ?: "Something went wrong please try again"))
            }
        }
    }
}
