/*
 * Wraps DashboardAuth requests and publishes each outcome as a SuccessState or ErrorResult on one
 * LiveData, results. Each suspend method makes one request and hands the Retrofit response to
 * handleResult, or to handleCommonResult for saveUserImage. Each method also catches any thrown
 * exception and posts an error for it. handleResult never looks at which method called it: the
 * constructor's kind alone picks the model the body is cast to, so a repository must be built with
 * the kind matching the endpoint it is used for. Because results is written with setValue, which
 * LiveData requires on the main thread, these methods must run in a main-thread coroutine context.
 */
package app.dashboard

import androidx.concurrent.futures.a_2
import androidx.lifecycle.MutableLiveData as g0_2
import app.listener.SuccessState
import retrofit2.Response as r0_2
import `in`.drarotix.dealer.auth.data.dtos.LoginUserModel
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.AddCusResponseModelUserId
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoModel
import `in`.drarotix.dealer.dashboard.data.dtos.CodeHistoryResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.DashboardModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetContactServiceModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.dashboard.data.dtos.KeyModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationResponse
import `in`.drarotix.dealer.dashboard.data.dtos.RunningAppQRURLModel
import `in`.drarotix.dealer.dashboard.data.dtos.TerminateDealerSessionModel
import `in`.drarotix.dealer.dashboard.data.remote.DashboardAuth
import com.google.gson.JsonObject as h_2

/* kind selects the response model handled in handleResult:
0=AddCusResponseModelUserId, 1=CodeHistoryResponseModel, 2=DashboardModel, 3=CommonResponseModel,
4=TerminateDealerSessionModel, 5=KeyModel, 6=NotificationResponse, 7=RunningAppQRURLModel,
8=GetContactServiceModel, 10=BrandVideoModel, else GetUserModel */
class DashboardRepository(
    val dashboardAuth: DashboardAuth,
    val kind: Int
) {
    /**
     * Holds only the latest value. Every method of one repository writes here, so two calls in
     * flight overwrite each other, and an observer that attaches late sees just the last outcome.
     */
    val results = g0_2<Any>()

    /** The same LiveData, under the names the view models and screens read it by. */
    val loadingState get() = results
    val loadingLiveData get() = results
    val response get() = results
    /** The remove-all-sessions request's states (the drawer's "Active devices" dialog). */
    val tokenState get() = results

    suspend fun enrollUser(addCusModel: h_2) {
        // enrollUser, fetchKeyList, fetchRunningAppQrUrl and fetchLoanDetail call a_2.w(results)
        // before the request; the other request methods skip this step.
        a_2.w(results)
        try {
            // Any exception, from the network call or from a failed cast inside handleResult,
            // lands in the catch below.
            val response = dashboardAuth.enrollUser(addCusModel)
            response.body().toString()
            handleResult(response)
        } catch (e: Exception) {
            e.localizedMessage
            // localizedMessage may be null, and the template then prints it as text. A
            // SocketTimeoutException with message "timeout" gives "An error occurred: timeout";
            // one without a message gives "An error occurred: null".
            results.setValue(ErrorResult(message = "An error occurred: ${e.localizedMessage}"))
        }
    }

    suspend fun fetchDashboardData(s: String, s1: String) {
        try {
            val res = dashboardAuth.getDashboardData(s, s1)
            handleResult(res)
        } catch (e: Exception) {
            e.toString()
            // Unlike enrollUser, the exception's text is dropped here; only the fixed "Something
            // went wrong" reaches a_2.z.
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun fetchKeyList(accessToken: String, sdkKeyId: Int) {
        a_2.w(results)
        try {
            val response = dashboardAuth.keyList(accessToken, sdkKeyId)
            response.body().toString()
            handleResult(response)
        } catch (e: Exception) {
            e.localizedMessage
            results.setValue(ErrorResult(message = "An error occurred: ${e.localizedMessage}"))
        }
    }

    suspend fun fetchNotifications(accessToken: String, pageNo: Int) {
        try {
            val res = dashboardAuth.getNotificationListApi(accessToken, pageNo)
            handleResult(res)
        } catch (e: Exception) {
            e.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun fetchRunningAppQrUrl() {
        a_2.w(results)
        try {
            val response = dashboardAuth.getRunningAppQRURL()
            response.body().toString()
            handleResult(response)
        } catch (e: Exception) {
            e.localizedMessage
            results.setValue(ErrorResult(message = "An error occurred: ${e.localizedMessage}"))
        }
    }

    suspend fun fetchServiceDetails(addCusModel: h_2) {
        try {
            val res = dashboardAuth.getServiceDetails(addCusModel)
            handleResult(res)
        } catch (e: Exception) {
            e.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun fetchCodeHistory(sdkKeyId: h_2) {
        try {
            val res = dashboardAuth.codeHistoryApi(sdkKeyId)
            handleResult(res)
        } catch (e: Exception) {
            e.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun fetchLoanDetail(loanId: Int, requestType: Int) {
        a_2.w(results)
        try {
            val res = dashboardAuth.getLoanDetailApi(loanId, requestType)
            handleResult(res)
        } catch (e: Exception) {
            e.message
            // Every exception gets the "Network error: " prefix, including a cast failure from
            // handleResult; a null e.message prints as "null".
            results.setValue(ErrorResult(message = "Network error: ${e.message}"))
        }
    }

    suspend fun fetchVideosList() {
        try {
            val res = dashboardAuth.videosList()
            handleResult(res)
        } catch (e: Exception) {
            e.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    /**
     * The branch is chosen by kind, not by endpoint. Each branch casts body() to one model, so a
     * body of another runtime type throws ClassCastException, which every caller in this class
     * catches. A body is read only when isSuccessful (HTTP 200–299) holds and the body is
     * non-null.
     */
    fun handleResult(void: r0_2<*>) {
        when (kind) {
            0 -> {
                // The body is read only when void.isSuccessful holds; otherwise the error text comes from
                // void.c, or "Unknown error" when void.c is null.
                val body = void.body() as AddCusResponseModelUserId?
                if (void.isSuccessful && body != null) {
                    when {
                        // == "S" is case-sensitive, while "F" is matched ignoring case. So status
                        // "f" posts an ErrorResult with body.message, but "s" falls to the else
                        // branch.
                        body.status == "S" -> results.setValue(SuccessState(2, body))
                        body.status.equals("F", true) -> results.setValue(ErrorResult(message = body.message))
                        else -> a_2.z(null, "Unexpected status or empty orbitvault data", results)
                    }
                } else {
                    // string() reads and consumes the error stream, so it can be taken only once
                    // per response. A null errorBody gives "Error: Unknown error".
                    val errorStr = void.errorBody()?.string() ?: "Unknown error"
                    results.setValue(ErrorResult(message = "Error: $errorStr"))
                }
            }
            1 -> {
                val body = void.body() as CodeHistoryResponseModel?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        // equals with ignoreCase false is case-sensitive, so "s" or "F " (with a
                        // trailing space) matches neither test. Such values land in else, which
                        // posts the same ErrorResult as "F".
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                        else -> results.setValue(ErrorResult(message = body.message))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            2 -> {
                // A DashboardModel with status "F" or "U" is still posted as SuccessState, so an
                // observer has to read body.status itself to tell these outcomes apart.
                val body = void.body() as DashboardModel?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(SuccessState(2, body))
                        st.equals("U", false) -> results.setValue(SuccessState(2, body))
                        else ->  results.setValue(SuccessState(2, body))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            3 -> {
                // The same checks that handleCommonResult applies, except that here they run only
                // when kind is 3.
                val body = void.body() as CommonResponseModel?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                        else -> results.setValue(ErrorResult(message = body.message))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            4 -> {
                val body = void.body() as TerminateDealerSessionModel?
                if (void.isSuccessful && body != null) {
                    // As with kind 2, every status reaches SuccessState; only a null body or a
                    // failed void.isSuccessful check takes the error path.
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(SuccessState(2, body)) // treat F as success payload
                        else -> results.setValue(SuccessState(2, body))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            5 -> {
                // Handled like kind 0: a case-sensitive "S", a case-insensitive "F", and the raw
                // error body on an HTTP failure.
                val body = void.body() as KeyModel?
                if (void.isSuccessful && body != null) {
                    when {
                        body.status == "S" -> results.setValue(SuccessState(2, body))
                        body.status.equals("F", true) -> results.setValue(ErrorResult(message = body.message))
                        else -> a_2.z(null, "Unexpected status or empty orbitvault data", results)
                    }
                } else {
                    val errorStr = void.errorBody()?.string() ?: "Unknown error"
                    results.setValue(ErrorResult(message = "Error: $errorStr"))
                }
            }
            6 -> {
                val body = void.body() as NotificationResponse?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                        else -> results.setValue(ErrorResult(message = body.message))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            7 -> {
                // Same rules as kinds 0 and 5; only the fallback text for an unmatched status
                // differs.
                val body = void.body() as RunningAppQRURLModel?
                if (void.isSuccessful && body != null) {
                    when {
                        body.status == "S" -> results.setValue(SuccessState(2, body))
                        body.status.equals("F", true) -> results.setValue(ErrorResult(message = body.message))
                        else -> a_2.z(null, "Unexpected status or empty tidevault data", results)
                    }
                } else {
                    val errorStr = void.errorBody()?.string() ?: "Unknown error"
                    results.setValue(ErrorResult(message = "Error: $errorStr"))
                }
            }
            8 -> {
                // The same S/F/else pattern as kinds 1, 3, 6 and 10. Any status other than "S"
                // ends in an ErrorResult carrying body.message.
                val body = void.body() as GetContactServiceModel?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                        else -> results.setValue(ErrorResult(message = body.message))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            10 -> {
                val body = void.body() as BrandVideoModel?
                if (void.isSuccessful && body != null) {
                    val st = body.status
                    when {
                        st.equals("S", false) -> results.setValue(SuccessState(2, body))
                        st.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                        else -> results.setValue(ErrorResult(message = body.message))
                    }
                } else a_2.z(null, "Something went wrong please try again", results)
            }
            else -> {
                // Success is read from the raw OkHttp response instead of void.isSuccessful, and
                // raw.message is the HTTP reason phrase. A 404 sent with reason "Not Found" posts
                // "Failed to fetch data: Not Found".
                val raw = void.raw()
                if (raw.isSuccessful) {
                    val body = void.body() as GetUserModel?
                    if (body != null) {
                        // A when on a String compares by equality, so matching is case-sensitive.
                        // A null message with status "F" falls back to "Failed to fetch data".
                        when (body.status) {
                            "S" -> results.setValue(SuccessState(2, body))
                            "F" -> results.setValue(ErrorResult(message = body.message ?: "Failed to fetch data"))
                            else -> a_2.z(null, "Unknown error occurred", results)
                        }
                    } else results.setValue(ErrorResult(message = "Failed to fetch data: ${raw.message}"))
                } else {
                    results.setValue(ErrorResult(message = "Failed to fetch data: ${raw.message}"))
                }
            }
        }
    }

    /**
     * Ignores kind and always treats the body as CommonResponseModel. The cast runs only after the
     * success and null checks, so a failed or empty response goes straight to a_2.z.
     */
    fun handleCommonResult(void: r0_2<*>) {
        void.body().let { body ->
            if (void.isSuccessful && body != null) {
                body as CommonResponseModel
                when {
                    body.status.equals("S", false) -> results.setValue(SuccessState(2, body))
                    body.status.equals("F", false) -> results.setValue(ErrorResult(message = body.message))
                    else -> results.setValue(ErrorResult(message = body.message))
                }
            } else a_2.z(null, "Something went wrong please try again", results)
        }
    }

    suspend fun sendFeedback(applId: String, requestModel: h_2) {
        try {
            // applId must parse as an Int. "12a" throws NumberFormatException before any request
            // is sent, and the catch turns it into "Something went wrong".
            val response = dashboardAuth.sendFeedbackApi(applId.toInt(),requestModel)
            handleResult(response)
        } catch (exp: java.lang.Exception) {
            exp.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun saveUserImage(requestModel: h_2) {
        try {
            val response = dashboardAuth.saveUserImage(requestModel)
            // Because this goes through handleCommonResult, the outcome is read as a
            // CommonResponseModel whatever kind this repository was built with.
            handleCommonResult(response)
        } catch (exp: java.lang.Exception) {
            exp.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun terminateDealerSession(s: String, s1: String) {
        try {
            val response = dashboardAuth.terminateDealerSession(s, s1)
            // On a repository built with kind 4, every parsed status, "F" included, is posted as
            // SuccessState.
            handleResult(response)
        } catch (exp: java.lang.Exception) {
            exp.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    /**
     * The drawer's "remove all sessions": terminateDealerSession for the dealer of [session] with
     * this device's [token]; the outcome is posted to [results].
     */
    suspend fun fetchToken(session: LoginUserModel, token: String) {
        // Exceptions from the request are caught inside terminateDealerSession, so this call posts
        // its outcome to results rather than throwing it to the caller.
        terminateDealerSession(session.id.toString(), token)
    }

    suspend fun terminateDealerSessionByToken(
        accessToken: String,
        dtoken: String
    ) {
        try {
            val response = dashboardAuth.terminateDealerSessionByToken(accessToken,dtoken)
            // The response goes through handleResult like the other requests, so kind decides how
            // the body is read.
            handleResult(response)
        } catch (exp: java.lang.Exception) {
            exp.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }

    suspend fun updateDealerFcmToken(requestModel: h_2) {
        try {
            val response = dashboardAuth.updateDealerFCMToken(requestModel)
            // A completed request, successful or not, posts nothing. results changes only when an
            // exception reaches the catch.
            if (response.isSuccessful) {
                // The cast is non-null, so a successful response with an empty body throws here
                // and is handled by the catch.
                val body = response.body() as CommonResponseModel
                body.status.equals("S", false)
            }
        } catch (exp: java.lang.Exception) {
            exp.toString()
            a_2.z(null, "Something went wrong", results)
        }
    }


}
