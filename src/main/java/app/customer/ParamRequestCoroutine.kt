package app.customer

import com.google.gson.JsonObject as h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * caseId 0 submits a new loan form and any other value updates one. Errors propagate to the
 * caller.
 */
class ParamRequestCoroutine(private val loanViewModel: LoanFormViewModel, private val param: h_2, private val caseId:Int) {


     suspend fun run(){
        // The repository sets its results with setValue: the request is made from the main thread.
        withContext(Dispatchers.Main) {
        when(caseId){
            0 -> {
                loanViewModel.repository.submitLoanForm(param)
            }
            else -> {
                loanViewModel.repository.updateSubmitLoan(param)

            }

        }

    }
    }

}
