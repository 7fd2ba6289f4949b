/*
 * Runs one id-based service call for the view model picked by caseId. Case 0 sends an EMI alert
 * for MainViewModel and case 1 for AccountViewModel, case 2 fetches notifications for
 * RecordViewModel, and any other value deletes an EMI on EmiViewModel. Only the deletion case
 * catches failures. It posts LoadingState to both repository streams first and, on an exception,
 * puts a failure title and message in mutableStatus.
 */
package app.customer

import androidx.lifecycle.ViewModel
import app.dashboard.LoadingState
import app.userdetail.EmiViewModel
import `in`.drarotix.dealer.R
import com.google.gson.JsonObject as h_2

class ServiceCallCoroutine(private val target: ViewModel, private val id: Int, private val caseId: Int) {



    suspend fun run(){

       val targetM=target

        when(caseId){
        0 -> {
            (targetM as MainViewModel).apiService.emiAlert(id)

        }
        1 -> {
            (targetM as AccountViewModel).apiService.emiAlert(id)
        }
        2 ->{
            (targetM as RecordViewModel).repository.fetchNotifications(
                "test_notification_drarotix",
                id)
        }
        else -> {

        val emiD=targetM as EmiViewModel
        val ctx=emiD.context
        val repository=emiD.repository
            try {
                repository.mainResult.postValue(LoadingState())
                repository.alertResult.postValue(LoadingState())
                // The request body is a JsonObject whose only property is "id".
                val dParams=h_2().apply {
                    addProperty("id",id)
                }
                repository.deleteEmi(dParams)

            } catch (e: Exception) {

                targetM.mutableStatus.value =
                    Pair(
                        ctx.getString(R.string.lblFailed), e.message?:ctx.getString(R.string.something_went_wrong)  )


            }

        }
    }

    }
}
