/*
 * Runs one loan-detail request for the view model picked by caseId, passing param1 and param2 to
 * the repository call. The target is cast to the view model each case expects, so a caseId that
 * doesn't match the target throws ClassCastException when run is called. Cases 1 and 2 turn a
 * failed request into a failure pair on the view model's own LiveData. Case 0 and the fallback let
 * exceptions escape to the caller's coroutine.
 */
package app.customer

import androidx.concurrent.futures.a_2
import androidx.lifecycle.ViewModel
import app.dashboard.LoadingState
import app.userdetail.EmiViewModel
import app.userdetail.LoanPaymentViewModel
import app.userdetail.LoanViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.ActionPair

class FormActionCoroutine(private val target: ViewModel, private val param1: Int, private val param2: Int, private val caseId : Int) {

   suspend fun run(){
       val targetM=target
       when(caseId){
           0 -> {

               (targetM as LoanFormViewModel).repository.run {
                   a_2.w(mainResult)
                   getLoanDetail(param1,param2)
               }
           }
           1 -> {

               val lpD=targetM as LoanPaymentViewModel
               val ctx=lpD.context
               try {
                   lpD.repository.getLoanDetail(param1,param2)
               }catch (e:Exception){
                   // Assigning value directly requires run to execute on the main thread, which
                   // viewModelScope.launch uses by default.
                   lpD.mutableResult.value = ActionPair.Failure(
                       ctx.getString(R.string.lblFailed),
                       e.message ?: ctx.getString(R.string.something_went_wrong)
                   )

               }

           }
           2 -> {

               val emD=targetM as EmiViewModel
               val ctx=emD.context
               val repository = emD.repository
               try {
                   repository.mainResult.postValue(LoadingState())
                   repository.alertResult.postValue(LoadingState())
                   repository.getLoanDetail(param1,param2)

               } catch (e: Exception) {

                   emD.mutableStatus.value = Pair(
                       ctx.getString((R.string.lblFailed)), e.message
                           ?: ctx.getString(R.string.something_went_wrong)

                   )

               }
           }
           else -> {


               // Reached for every caseId other than 0, 1 and 2, not just 3.
               val lnD=targetM as LoanViewModel
                lnD.receiptRepository.fetchLoanDetail(param1,param2)
           }


       }

    }


}
