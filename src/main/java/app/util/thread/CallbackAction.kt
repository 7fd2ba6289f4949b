package app.util.thread

import androidx.lifecycle.MutableLiveData as g0_2
import app.customer.LoanFormViewModel

// One-argument action holding its captured values; kind selects what it does.
class CallbackAction(val first: Any?, val kind: Int, val second: Any?) :
    (Any?) -> Any? {
    override fun invoke(errorLike: Any?): Any? {
        when (kind) {
            // Tracks whether the repayment type is monthly; other types disable submit and update
            else -> {
                val isMonthlyLiveData = first as g0_2<Boolean>?
                val viewModel = second as LoanFormViewModel?
                val isCallback = errorLike as String?

                isMonthlyLiveData!!.setValue("Monthly" == isCallback)

                // This only switches submit and update off. Choosing Monthly again does not switch
                // them back on here.
                if ("Monthly" != isCallback) {
                    viewModel!!.isSubmitEnabled.setValue(false)
                    viewModel.isUpdateEnabled.setValue(false)
                }

                return Unit
            }
        }
    }
}
