/*
 * Callback for the code history fragment, where _caseId sets how the value is read. Case 0 takes a
 * title/message Pair and shows the history alert, and any other id takes an ApiResult. Loading
 * calls c_2.o and then c_2.H with the download message. Success and error each call c_2.o first
 * and then pass a status string and the response data to showHistoryResult, and an error also
 * raises an alert.
 */
package app.dashboard.handlers

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.CodeHistoryResponseModel
import `in`.drarotix.dealer.dashboard.ui.CodeHistoryFragment

internal class CodeHistoryCallback(
    private val fragment: CodeHistoryFragment,
    private val _caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val unit = Unit
        when (_caseId) {
            0 -> {
                // Both halves of the pair must be Strings or the casts throw.
                val pair = p1 as Pair<*, *>
                fragment.showHistoryAlert(fragment.requireContext(), pair.first as String, pair.second as String)
                return unit
            }

            else -> {
                val response = p1 as ApiResult<*>
                when (response) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        fragment.showHistoryResult("success", response.data as CodeHistoryResponseModel?)
                    }

                    is ErrorResult -> {
                        c_2.o()
                        fragment.showHistoryResult("failed", response.data as CodeHistoryResponseModel?)
                        val title = fragment.requireContext()
                            .getString(R.string.failed)
                        // A null message from the result falls back to the generic error string.
                        val message = response.message
                            ?: fragment.getString(R.string.an_error_occurred)
                        fragment.showHistoryAlert(fragment.requireContext(), title, message)
                    }
                }
                return unit
            }
        }
    }
}
