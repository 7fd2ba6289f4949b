package app.userdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.FormActionCoroutine
import app.dashboard.DashboardRepository
import `in`.drarotix.dealer.R
import kotlinx.coroutines.launch

/**
 * The loan-details screen: loads one loan (its result comes on receiptRepository.results) and
 * holds the (paid, pending) totals the screen shows.
 */
class LoanViewModel(
    val receiptRepository: DashboardRepository,
    val context: Context
) : ViewModel() {

    /** (title, message) alerts. */
    val loanLiveData = MutableLiveData<Pair<String, String>>()

    /** (total paid, total pending) of the loan shown. */
    @JvmField
    val errorLiveData = MutableLiveData<Any?>()

    /** Loads the loan loanId of user userId. */
    fun getTheDashboardlistDataList(loanId: Int, userId: Int) {
        viewModelScope.launch {
            try {
                FormActionCoroutine(this@LoanViewModel, loanId, userId, 3).run()
            } catch (e: Exception) {
                loanLiveData.value = Pair(
                    context.getString(R.string.lblFailed),
                    e.message ?: context.getString(R.string.something_went_wrong)
                )
            }
        }
    }
}
