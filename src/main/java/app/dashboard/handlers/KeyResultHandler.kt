/*
 * Reacts to values observed by KeyFragment. Mode 0 treats the value as an ApiResult: loading shows
 * a download message, while success and error pass a status string and the result's KeyModel to
 * updateKeys. Errors also raise an error dialog. Any other mode expects a Pair of title and
 * message strings and shows them in an error dialog.
 */
package app.dashboard.handlers

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.KeyModel
import `in`.drarotix.dealer.dashboard.ui.KeyFragment

class KeyResultHandler(
    private val fragment: KeyFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // A null value, or one that is not an ApiResult, makes this cast throw.
            0 -> when (val result = value as ApiResult<*>) {
                is LoadingState -> {
                    c_2.o()
                    c_2.H(
                        fragment.requireContext(),
                        fragment.getString(R.string.downloadMsg)
                    )
                }

                is SuccessState -> {
                    c_2.o()
                    fragment.updateKeys("success", result.data as KeyModel?)
                }

                is ErrorResult -> {
                    c_2.o()
                    // The fragment receives "failed" before the dialog appears. A null message
                    // falls back to the generic an_error_occurred string.
                    fragment.updateKeys("failed", result.data as KeyModel?)

                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.requireContext().getString(R.string.failed),
                        result.message ?: fragment.getString(R.string.an_error_occurred)
                    )
                }
            }

            else -> (value as Pair<*, *>).let {
                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    it.first as String,
                    it.second as String
                )
            }
        }
    }
}
