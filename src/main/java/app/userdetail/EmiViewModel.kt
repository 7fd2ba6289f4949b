package app.userdetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.customer.FormActionCoroutine
import app.dashboard.DashboardRepository2
import app.dashboard.LoadingState
import com.google.gson.JsonObject
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel
import `in`.drarotix.dealer.utils.ActionPair
import `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel
import kotlinx.coroutines.launch

/**
 * A loan's installments: loads the loan with its paid EMIs (answer on repository.mainResult) and
 * deletes an EMI (answer on repository.mainResult, failure to send on mutableStatus). The answers
 * are read by InstalledEmiObserver, which fills mutableDetails and mutableHistory.
 */
class EmiViewModel(
    val repository: DashboardRepository2,
    val context: Context
) : ViewModel() {

    /** The EMI schedule rows of the loan-details screen. */
    val emiListLiveData = MutableLiveData<List<EmiManagementModel>>()

    /** The paid EMIs of the loan shown. */
    val mutableDetails = MutableLiveData<List<GetUserEmiModel>>()
    val details: LiveData<List<GetUserEmiModel>> get() = mutableDetails

    /** The installment screen's list: the paid EMIs, as a finished step, whenever they load. */
    val history: LiveData<ActionPair<List<GetUserEmiModel>>> =
        mutableDetails.map { ActionPair.Success(it) }

    /** The loan's totals. */
    val mutableHistory = MutableLiveData<InstallEmiSummary>()

    /** (title, message) of a request that could not be sent. */
    val mutableStatus = MutableLiveData<Pair<String, String>>()

    /** The same failures as the installment screen reads them: a failed step with its title and message. */
    val status: LiveData<ActionPair<Pair<String, String>>> =
        mutableStatus.map { ActionPair.Failure(it.first, it.second) }

    /** Loads loan loanId of user userId with its EMIs. */
    fun fetchEmiDetails(loanId: Int, userId: Int) {
        viewModelScope.launch { FormActionCoroutine(this@EmiViewModel, loanId, userId, 2).run() }
    }

    /** Deletes the EMI emiId (ServiceCallCoroutine's last case). */
    fun deleteEmi(emiId: Int) {
        viewModelScope.launch {
            try {
                repository.mainResult.postValue(LoadingState())
                repository.alertResult.postValue(LoadingState())
                // The delete request carries only the EMI id under "id".
                val dParams = JsonObject().apply {
                    addProperty("id", emiId)
                }
                repository.deleteEmi(dParams)
            } catch (e: Exception) {
                mutableStatus.value = Pair(
                    context.getString(R.string.lblFailed), e.message ?: context.getString(R.string.something_went_wrong)
                )
            }
        }
    }
}
