package app.userdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.databinding.EmiFormBinding
import app.customer.FormActionCoroutine
import app.dashboard.DashboardRepository2
import app.listener.ErrorResult
import app.listener.SuccessState
import com.google.gson.JsonObject
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.utils.ActionPair
import kotlinx.coroutines.launch

/**
 * The create-installment screen: loads the loan (answer on repository.alertResult) and records one
 * paid EMI of it; the recording's progress and answer come on result.
 */
class LoanPaymentViewModel(
    val repository: DashboardRepository2,
    val context: Context
) : ViewModel() {

    /** The EMI amount typed (two-way bound to the amount field). */
    @JvmField
    val mobile = MutableLiveData<String>()

    /** The amount field again, as the loan's load fills it with the loan's EMI. */
    val statusLiveData: MutableLiveData<String> get() = mobile

    val mutableResult = MutableLiveData<ActionPair<Any?>>()

    /** The steps of the recording, and the form's failed checks, as the screen shows them. */
    val result: MutableLiveData<ActionPair<Any?>> get() = mutableResult

    /** The loan the EMI is recorded on, set by createForm. */
    var loanId: Int? = null

    /** Loads loan loanId of user userId. */
    fun createForm(loanId: Int, userId: Int) {
        this.loanId = loanId
        viewModelScope.launch { FormActionCoroutine(this@LoanPaymentViewModel, loanId, userId, 1).run() }
    }

    /**
     * Records one EMI of the loan: its amount, payment mode and remark from the form, with the
     * payment status given.
     */
    fun fetchCreateInstallment(binding: EmiFormBinding, installmentPaymentStatus: String, userId: Int) {
        mutableResult.value = ActionPair.Processing
        val body = JsonObject()
        body.addProperty("loanId", loanId)
        body.addProperty("userId", userId)
        body.addProperty("emiAmount", binding.txtMobile.text.toString().trim().toIntOrNull())
        body.addProperty("paymentMode", binding.spinPaymentMode.selectedItem?.toString())
        body.addProperty("remark", binding.txtRemark.text.toString())
        body.addProperty("paymentStatus", installmentPaymentStatus)
        viewModelScope.launch {
            repository.createEmi(body)
            val failed = context.getString(R.string.lblFailed)
            mutableResult.value = when (val answer = repository.alertResult.value) {
                is SuccessState<*> -> ActionPair.Success(answer.data, (answer.data as CommonResponseModel?)?.message.orEmpty())
                is ErrorResult<*> -> ActionPair.Failure(failed, answer.message ?: context.getString(R.string.something_went_wrong))
                else -> ActionPair.Failure(failed, context.getString(R.string.something_went_wrong))
            }
        }
    }
}
