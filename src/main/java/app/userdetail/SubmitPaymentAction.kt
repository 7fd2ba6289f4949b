package app.userdetail

import app.dashboard.LoadingState
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/**
 * Records one paid EMI of loan loanId from the create-installment form: its amount, payment mode
 * and remark. Progress and the answer come on the repository's alertResult.
 */
class SubmitPaymentAction(
    private val viewModel: LoanPaymentViewModel,
    private val loanId: Int,
    private val amount: String,
    private val paymentMode: String,
    private val remark: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        repository.alertResult.postValue(LoadingState())
        val body = JsonObject()
        body.addProperty("loanId", loanId)
        body.addProperty("emiAmount", amount.trim().toIntOrNull())
        body.addProperty("paymentMode", paymentMode)
        body.addProperty("remark", remark)
        repository.createEmi(body)
    }
}
