/*
 * Callback for the dealer feedback screen. Case 0 expects a title/message Pair and shows it in an
 * error dialog, and any other id expects an ApiResult from the feedback request. Loading calls
 * c_2.o and then c_2.H with the download message, while success and error both call c_2.o first.
 * Success opens a success dialog whose action navigates up from the fragment, and an error shows a
 * failed dialog.
 */
package app.dashboard.handlers

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import app.navigation.NavigationHelper
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.DealerFeedbackFragment

internal class DealerFeedbackCallback(
    private val fragment: DealerFeedbackFragment,
    private val _caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val unit = Unit
        when (_caseId) {
            0 -> {
                val pair = p1 as Pair<*, *>
                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    pair.first as String,
                    pair.second as String
                )
                return unit
            }

            else -> {
                val requestResult = p1 as ApiResult<*>
                when (requestResult) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        // The lambda passed last holds the navigate-up step, and when it runs is
                        // decided inside showSuccessDialog.
                        fragment.sweetAlertDialogHelper.showSuccessDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.success),
                            fragment.getString(R.string.feedback_updated),
                            { NavigationHelper.findNavController(fragment).navigateUp() }
                        )
                    }

                    is ErrorResult -> {
                        c_2.o()
                        val title = fragment.requireContext()
                            .getString(R.string.failed)
                        // The result's message is used when present and the generic error string
                        // otherwise, so a null message shows the an_error_occurred text.
                        val message = requestResult.message
                            ?: fragment.getString(R.string.an_error_occurred)
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            title,
                            message
                        )
                    }
                }
                return unit
            }
        }
    }
}
