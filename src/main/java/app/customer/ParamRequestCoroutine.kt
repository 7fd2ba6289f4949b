package app.customer

import com.google.gson.JsonObject as h_2

/**
 * caseId 0 submits a new loan form and any other value updates one. Errors propagate to the
 * caller.
 */
class ParamRequestCoroutine(private val loanViewModel: LoanFormViewModel, private val param: h_2, private val caseId:Int) {


     suspend fun run(){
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
