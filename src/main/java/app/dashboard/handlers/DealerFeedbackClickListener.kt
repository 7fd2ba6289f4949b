package app.dashboard.handlers

import android.view.View
import androidx.concurrent.futures.a_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.y0_2
import app.coroutines.CoroutineLauncher
import app.di.AlertHelper
import app.model.AppInfo
import app.navigation.NavigationHelper
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DealerFeedbackFragment

internal class DealerFeedbackClickListener(
    private val fragment: DealerFeedbackFragment,
    private val _caseId: Int
) : View.OnClickListener {
    /**
     * _caseId 0 navigates back. Any other id submits the feedback held in the view model.
     */
    override fun onClick(p1: View?) {
        when (_caseId) {
            0 -> {
                NavigationHelper.findNavController(fragment).navigateUp()
                return
            }
            else -> {
                val dealerFeedbackViewModel = fragment.feedbackViewModel.value
                val error_snack = dealerFeedbackViewModel.loadingState
                val alert_error = dealerFeedbackViewModel.errorState
                val con = dealerFeedbackViewModel.context

                // Checks run in order. When a check fails, its own alert is posted to error_snack
                // and nothing is sent.
                if (c_2.x(con)) {
                    // When this check on the entered text fails, the user is asked to enter a
                    // feedback message.
                    if (!c_2.y(alert_error.d())) {
                        a_2.w(dealerFeedbackViewModel.repository.sharedPrefs)
                        try {
                            val info = AppInfo()

                            // The request carries a single "message" entry taken from the current
                            // text value.
                            info.put("message", alert_error.d().toString())
                            CoroutineLauncher.launch(
                                y0_2.h(dealerFeedbackViewModel),
                                null,
                                null,
                                m0_2(dealerFeedbackViewModel, info, null, 11),
                                3
                            )

                        } catch (e: java.lang.Exception) {
                            // An exception thrown in this block is printed, then turned into a
                            // generic failure alert on error_snack.
                            e.printStackTrace()
                            error_snack.i(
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
