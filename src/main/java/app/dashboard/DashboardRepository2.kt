/*
 * Wraps the DashboardAuth calls for dealer ads, advertisements, loan details, EMI alerts, loan
 * forms and EMIs, and turns each outcome into a SuccessState or ErrorResult posted on one of two
 * LiveData streams. Each suspend method makes one call and hands the Response to a matching
 * handler, and any exception from the call or the handler is caught and posted as a generic error.
 * Most handlers check both the HTTP result and the body's status string: "S" posts SuccessState
 * with code 2 and the body, and other statuses post ErrorResult with the server message. Which
 * stream gets a result depends on the method and, for getLoanDetail, on kind. LiveData.setValue
 * must run on the main thread, so the suspend methods need a coroutine on the main thread.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import retrofit2.Response as ApiResponse
import app.listener.SuccessState
import loan.LoanFormAction
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel
import `in`.drarotix.dealer.dashboard.data.dtos.DealerAdsModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.dashboard.data.remote.DashboardAuth
import com.google.gson.JsonObject as AppInfo

/**
 * kind only affects getLoanDetail and onLoanDetailsLoaded: the value 3 sends their results to
 * mainResult, and any other value sends them to alertResult.
 */
class DashboardRepository2(
    private val dashboardAuth: DashboardAuth,
    private val kind: Int) {

    /**
     * Backing stream shared by mainResult, loadingLiveData and statusLiveData, so a value set
     * through any of them reaches the observers of all three.
     */
    private val _mainResult = MutableLiveData<Any>()

    /**
     * Exposed as the same mutable object rather than a read-only LiveData, so callers can post to
     * it too, as they do with the loading value.
     */
    val mainResult: MutableLiveData<Any> = _mainResult

    /**
     * Backing stream shared by alertResult and detailsLiveData.
     */
    private val _alertResult = MutableLiveData<Any>()

    val alertResult: MutableLiveData<Any> = _alertResult

    /** The view models post "loading" here before a request whose answer comes on mainResult. */
    val loadingLiveData: MutableLiveData<Any> get() = _mainResult

    /** The installment screens' names for the two streams. */
    val detailsLiveData: MutableLiveData<Any> get() = _alertResult
    /**
     * Another name for mainResult; successful EMI due alerts and loan-form results arrive here.
     */
    val statusLiveData: MutableLiveData<Any> get() = _mainResult

    /**
     * Failures from the network call or from onDealerAdsLoaded, including a null response hitting
     * the !! there, are posted on mainResult as a generic error.
     */
    suspend fun setDealerAdsData(appInfo: AppInfo) = try {
        val response = dashboardAuth.setDealerAdsDataApi(appInfo)
        onDealerAdsLoaded(response)
    } catch (e: Exception) {
        e.toString()
        _mainResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    fun onDealerAdsLoaded(response: ApiResponse<DealerAdsModel>?) {
        val body = response?.body()
        val commonResponseModel: DealerAdsModel? = body
        // A null response makes response?.raw() null, and the !! throws a NullPointerException
        // that the calling try turns into the generic error; a successful HTTP status with a null
        // body takes the else branch.
        if (response?.raw()!!.isSuccessful && body != null) {
            // Every status other than "S" is treated as a failure, and a null server message gives
            // an ErrorResult with null text.
            when (body.status) {
                "S" -> {
                    _mainResult.setValue(SuccessState(2, commonResponseModel))
                }

                "F" -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }

                else -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }
            }
        } else {
            _mainResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }
    /**
     * Unlike the ads load, this call reports every outcome, exceptions included, on alertResult.
     */
    suspend fun sendDealerAdvertisement(appInfo: AppInfo) = try {
        val response = dashboardAuth.sendDealerAdvertisement(appInfo)
        onAdvertisementSent(response)
    } catch (e: Exception) {
        e.toString()
        _alertResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    /**
     * Same checks as onDealerAdsLoaded, but every result goes to alertResult.
     */
    fun onAdvertisementSent(response: ApiResponse<CommonResponseModel>?) {
        val body = response?.body()
        val commonResponseModel: CommonResponseModel? = body
        if (response?.raw()!!.isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    _alertResult.setValue(SuccessState(2, body))

                }

                "F" -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }

                else -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }
            }
        } else {
            _alertResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }
    suspend fun getLoanDetail(admin_loan_id: Int, loan_id: Int) = try {
        val response = dashboardAuth.getLoanDetailApi(
            admin_loan_id,
            loan_id
        )
        // The !! turns a null response into an exception, so it reaches the catch below instead of
        // the handler.
        onLoanDetailsLoaded(response!!)
    } catch (e: Exception) {
        e.toString()
        // kind 3 reports loan details on mainResult, every other kind on alertResult
        if (kind == 3){
            _mainResult.setValue(ErrorResult(null, "Something went wrong"))
        }else{
            _alertResult.setValue(ErrorResult(null, "Something went wrong"))

        }

    }

    fun onLoanDetailsLoaded(response: ApiResponse<GetUserModel>?) {
        val body = response?.body()
        val commonResponseModel: GetUserModel? = body
        // Both branches are the same except for the target stream; a missing message falls back to
        // fixed text here, unlike most other handlers.
        if (kind == 3){

        if (response?.raw()!!.isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    _mainResult.setValue(SuccessState(2, commonResponseModel))

                }

                "F" -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message ?: "Failed to get loan details"))
                }

                else -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message ?: "Unknown response status"))
                }
            }
        } else {
            _mainResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
        }else{
            if (response?.raw()!!.isSuccessful && body != null) {
                when (body.status) {
                    "S" -> {
                        _alertResult.setValue(SuccessState(2, commonResponseModel))

                    }

                    "F" -> {
                        _alertResult.setValue(ErrorResult(null, commonResponseModel?.message ?: "Failed to get loan details"))
                    }

                    else -> {
                        _alertResult.setValue(ErrorResult(null, commonResponseModel?.message ?: "Unknown response status"))
                    }
                }
            } else {
                _alertResult.setValue(ErrorResult(null, "Something went wrong please try again"))
            }
        }
    }

    /**
     * Exceptions go to alertResult, while a successful response goes to mainResult through
     * onEmiDueAlertLoaded, so observers need to watch both streams.
     */
    suspend fun emiAlert(deviceId: Int) = try {
        val response = dashboardAuth.getEmiDueAlertApi(
            deviceId,

            )
        onEmiDueAlertLoaded(response)
    } catch (e: Exception) {
        e.toString()
        _alertResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    fun onEmiDueAlertLoaded(response: ApiResponse<ActivatedUserModel>?) {
        val body = response?.body()
        val commonResponseModel: ActivatedUserModel? = body
        if (response?.raw()!!.isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    // Only the success case uses mainResult; failures stay on alertResult.
                    _mainResult.setValue(SuccessState(2, commonResponseModel))

                }

                "F" -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))

                }

                else -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))

                }
            }
        } else {
            _alertResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }

    suspend fun submitLoanForm(appInfo: AppInfo) = try {
        val response = dashboardAuth.submitLoanFormApi(
            appInfo
        )
        // Submit and update share onLoanFormSaved, and action only chooses the success text.
        onLoanFormSaved(response, action = LoanFormAction.CREATE_LOAN)
    } catch (e: Exception) {
        e.toString()
        _mainResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    suspend fun updateSubmitLoan(appInfo: AppInfo) = try {
        val response = dashboardAuth.updateSubmitLoanApi(
            appInfo
        )
        onLoanFormSaved(response, action = LoanFormAction.UPDATE_LOAN)
    } catch (e: Exception) {
        e.toString()
        _mainResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    fun onLoanFormSaved(response: ApiResponse<CommonResponseModel>?, action: LoanFormAction) {
        val body = response?.body()
        val commonResponseModel: CommonResponseModel? = body
        if (response?.raw()!!.isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    // The server's message is replaced on success; an update, for example, always
                    // gives "Loan form updated successfully". This when is an expression over the
                    // enum, so a new LoanFormAction value needs its own branch here before the
                    // code compiles.
                    body.message = when (action) {
                        LoanFormAction.CREATE_LOAN -> {
                            "Loan form submitted successfully"
                        }
                        LoanFormAction.UPDATE_LOAN -> {
                            "Loan form updated successfully"
                        }
                    }
                    _mainResult.setValue(SuccessState(2, body))

                }

                "F" -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }

                else -> {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }
            }
        } else {
            _mainResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }

    /**
     * Calls the same API as getLoanDetail but always reports on alertResult through
     * onLoanDetailFetched, whatever kind is.
     */
    suspend fun getLoanDetailByLoanIdAndDeviceId(loanId: Int, deviceId: Int) = try {
        val response = dashboardAuth.getLoanDetailApi(
            loanId,
            deviceId
        )
        onLoanDetailFetched(response)
    } catch (e: Exception) {
        e.toString()
        _alertResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    fun onLoanDetailFetched(response: ApiResponse<GetUserModel>?) {
        val body = response?.body()
        val commonResponseModel: GetUserModel? = body
        if (response?.raw()!!.isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    _alertResult.setValue(SuccessState(2, body))
                }
                "F" -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }
                else -> {
                    _alertResult.setValue(ErrorResult(null, commonResponseModel?.message))
                }
            }
        } else {
            _alertResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }

    /**
     * The !! turns a null response into an exception, so the catch posts it as a generic error on
     * alertResult.
     */
    suspend fun createEmi(appInfo: AppInfo) = try {
        val response = dashboardAuth.CreateEmiApi(appInfo)
        onEmiCreated(response!!)
    } catch (e: Exception) {
        e.toString()
        _alertResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    /**
     * Takes a non-null response, so the only null check here is on the body.
     */
    fun onEmiCreated(response: ApiResponse<CommonResponseModel>) {
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            when (body.status) {
                "S" -> {
                    // Replaces the server's message with fixed text before posting.
                    body.message = "EMI created successfully"
                    _alertResult.setValue(SuccessState(2, body))
                }

                "F" -> {
                    _alertResult.setValue(ErrorResult(null, body.message ?: "Failed to create EMI"))
                }

                else -> {
                    _alertResult.setValue(ErrorResult(null, body.message ?: "Unknown response status"))
                }
            }
        } else {
            _alertResult.setValue(ErrorResult(null, "Something went wrong please try again"))
        }
    }

    suspend fun deleteEmi(appInfo: AppInfo) = try {
        val response = dashboardAuth.deleteEmi(appInfo)
        // Exceptions land on alertResult here, while onEmiDeleted posts its results on mainResult.
        onEmiDeleted(response!!)
    } catch (e: Exception) {
        e.toString()
        _alertResult.setValue(ErrorResult(null, "Something went wrong"))
    }

    /**
     * With a null body on a successful response, nothing is reported on either stream. Success
     * and failure are reported on mainResult, even though an exception in deleteEmi goes to
     * alertResult.
     */
    fun onEmiDeleted(response: ApiResponse<CommonResponseModel>) {
        val body = response.body()
        val commonResponseModel: CommonResponseModel? = body
        if (body != null || !response.raw().isSuccessful) {
            if (response.raw().isSuccessful && body != null) {
                if (body.status == "S") {
                    _mainResult.setValue(SuccessState(2, body))
                } else if (body.status.equals("F", ignoreCase = true)) {
                    _mainResult.setValue(ErrorResult(null, commonResponseModel?.message))
                } else {
                    _mainResult.setValue(ErrorResult(null, "Unexpected status or empty acmeguard data"))
                }
            } else {
                // Reached when the HTTP status is not successful. The error
                // body text is shown, or "Unknown error" if it is absent.
                val errorBody = response.errorBody()?.string() ?: "Unknown error"
                _mainResult.setValue(ErrorResult(null, "Error: $errorBody"))
            }
        }
    }

}
