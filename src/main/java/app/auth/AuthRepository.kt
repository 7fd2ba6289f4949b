/*
 * Sends login and reset-password calls through AuthApi and reports each outcome on the single
 * result LiveData that the screens observe. The constructor's get flag decides how handleResponse
 * reads a body: 0 treats it as a LoginModel, and any other value treats it as a
 * CommonResponseModel. Both calls hand the Retrofit response to handleResponse, which stores a
 * SuccessState or an ErrorResult. Exceptions from the API call end as error values instead of
 * propagating.
 */
package app.auth

import androidx.concurrent.futures.postError
import androidx.concurrent.futures.postLoading
import androidx.lifecycle.MutableLiveData
import retrofit2.Response as ApiResponse
import app.dashboard.ErrorResult
import app.listener.SuccessState
import `in`.drarotix.dealer.auth.data.dtos.LoginModel
import `in`.drarotix.dealer.auth.data.remote.AuthApi
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import com.google.gson.JsonObject as AppInfo

/**
 * get must match the API used, since handleResponse casts the body by it; a mismatched body makes
 * the cast throw, and the caller's catch reports it as an error.
 */
class AuthRepository(val authApi: AuthApi, val get: Int) {
    val result  = MutableLiveData<Any>()

    /** The one result LiveData, under the names the login and reset-password screens read. */
    val response get() = result
    val loginResult get() = result
    val status get() = result

    /**
     * Marks the result as loading before the call starts; resetPassword does not.
     */
    suspend fun login(appInfo: AppInfo) {
        result.postLoading()
        try {
                val response = authApi.loginUser(appInfo)
                handleResponse(response)

        } catch (e: Exception) {
            // The exception's localized message is appended, so a null message shows as "null".
            result.value = ErrorResult(message = "An error occurred: ${e.localizedMessage}")
        }
    }

    suspend fun resetPassword(appInfo: AppInfo){
        try {
            val response = authApi.resetPasswordApi(appInfo)
            handleResponse(response)

        } catch (e: Exception) {
            postError(null, "Something went wrong", result)
        }
    }


    /**
     * A null status in either model fails both comparisons and falls to the last branch.
     */
    fun handleResponse(response: ApiResponse<*>) {
        if(get == 0) {
            val body = response.body()
            val isSuccessful = response.isSuccessful

            if (isSuccessful && body != null) {
                val loginModel = body as LoginModel

                // "S" must match exactly while "F" ignores case, so a status of "s" reaches the
                // unexpected-status branch.
                if (loginModel.status == "S") {
                    // Successful login
                    result.value = SuccessState(data = loginModel)
                } else if (loginModel.status?.equals("F", ignoreCase = true) == true) {
                    // Failed login attempt
                    result.value = ErrorResult(message = loginModel.message)
                } else {
                    // Handle unexpected cases
                    postError(null, "Unexpected status or empty examplelock data", result)
                }
            } else {
                // Handle error for unsuccessful or unformatted body
                val errorMessage = response.errorBody()?.string() ?: "Unknown error"
                // The text of the error body is read here, falling back to "Unknown error" when
                // there is none.
                result.value = ErrorResult(message = "Error: $errorMessage")
            }
        }else{
            val body = response.body()
            val isSuccessful = response.isSuccessful
            if (isSuccessful && body != null) {
                val commonResponseModel = body as CommonResponseModel
                // Passing false keeps this comparison case-sensitive, so "f" falls to the else
                // branch, which reports the same message.
                if(commonResponseModel.status.equals("S", false)){
                    result.value = SuccessState(data = commonResponseModel)
                }else if(commonResponseModel.status.equals("F", false)) {
                    result.value = ErrorResult(message = commonResponseModel.message)
                }else{
                    result.value = ErrorResult(message = commonResponseModel.message)
                }
            } else {
                postError(null, "Something went wrong please try again", result)
            }
        }

    }
}
