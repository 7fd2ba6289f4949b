package app.util.thread

import androidx.lifecycle.g0_2
import functions.Callback
import app.customer.LoanFormViewModel
import scheduling.RemoveCallbackTask

// One-argument action holding its captured values; kind selects what it does.
class CallbackAction(val first: Any?, val kind: Int, val second: Any?) :
    Callback {
    override fun invoke(errorLike: Any?): Any? {
        when (kind) {
            // Removes the pending task from the holder's handler
            0 -> {
                val holder = first as HandlerHolder
                val qaLoanRunnable = second as RemoveCallbackTask?
                holder.handler.removeCallbacks(qaLoanRunnable)
                return Unit
            }

            // Tracks whether the repayment type is monthly; other types disable submit and update
            else -> {
                val isMonthlyLiveData = first as g0_2<Boolean>?
                val viewModel = second as LoanFormViewModel?
                val isCallback = errorLike as String?

                isMonthlyLiveData!!.k("Monthly" == isCallback)

                // This only switches submit and update off. Choosing Monthly again does not switch
                // them back on here.
                if ("Monthly" != isCallback) {
                    viewModel!!.isSubmitEnabled.k(false)
                    viewModel.isUpdateEnabled.k(false)
                }

                return Unit
            }
        }
    }
}
