/*
 * Handles clicks on the dealer feedback screen, where case 0 navigates up and any other id tries
 * to send the typed feedback. The send path first checks c_2.x on the view model's context and
 * then c_2.y on the input value. Only when the first is true and the second false does it post a
 * LoadingState to the repository results. It then wraps the text in a JsonObject under "message"
 * and launches sendFeedback in the view model scope with the stored user id. A failed check raises
 * an alert through loadingState.
 */
package app.dashboard.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.alert.AlertHelper
import app.listener.LoadingState
import kotlinx.coroutines.launch
import com.google.gson.JsonObject as AppInfo
import app.navigation.NavigationHelper
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DealerFeedbackFragment

internal class DealerFeedbackClickListener(
    private val fragment: DealerFeedbackFragment,
    private val _caseId: Int
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        when (_caseId) {
            0 -> {
                NavigationHelper.findNavController(fragment).navigateUp()
                return
            }
            else -> {
                val dealerFeedbackViewModel = fragment.feedbackViewModel
                val error_snack = dealerFeedbackViewModel.loadingState
                val alert_error = dealerFeedbackViewModel.input
                val con = dealerFeedbackViewModel.context

                if (c_2.x(con)) {
                    if (!c_2.y(alert_error.value)) {
                        // LoadingState is posted before the request is built, so observers of
                        // results see loading even if building the JSON fails.
                        dealerFeedbackViewModel.repository.results.postValue(LoadingState<Any>())
                        try {
                            val info = AppInfo()

                            info.addProperty("message", alert_error.value.toString())
                            dealerFeedbackViewModel.viewModelScope.launch {
                                dealerFeedbackViewModel.repository.sendFeedback(dealerFeedbackViewModel.sharedPrefManager.userId, info)
                            }

                        } catch (e: java.lang.Exception) {
                            // Only exceptions thrown while building the JSON or starting the
                            // launch are caught here, because failures inside sendFeedback happen
                            // in the coroutine and do not reach this block.
                            e.printStackTrace()
                            error_snack.setValue(
                                Pair(
                                    (con.getString(R.string.failed)), (con.getString(
                                        R.string.something_went_wrong
                                    ))
                                )
                            )
                        }
                    } else {
                        AlertHelper.showAlert(
                            con.getString(R.string.failed),
                            con.getString(R.string.enterFeadbackMessage),
                            error_snack
                        )

                    }
                } else
                    AlertHelper.showAlert(
                        con.getString(R.string.failed),
                        con.getString(R.string.contentInternet),
                        error_snack
                    )

            }
        }
    }
}
