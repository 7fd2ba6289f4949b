/*
 * Reacts to values observed by RunningPhoneQrFragment. Mode 0 expects a Pair of title and message
 * strings and shows them in an error dialog. Any other mode treats the value as an ApiResult for
 * the running-app QR URL. It stops the swipe refresh indicator, then passes "loading", "success"
 * or "failed" with the result's RunningAppQRURLModel to applyState. A download message shows while
 * loading and an error dialog on failure. The mode numbers are the reverse of KeyResultHandler's.
 */
package app.dashboard.handlers

import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.RunningAppQRURLModel
import `in`.drarotix.dealer.dashboard.ui.RunningPhoneQrFragment

class RunningQrResultHandler(
    private val fragment: RunningPhoneQrFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as Pair<*, *>).let {
                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    it.first as String,
                    it.second as String
                )
            }
            else -> {
                val result = value as ApiResult<*>
                // Refreshing is turned off for every state, loading included, before the state is
                // applied.
                fragment.binding.swipeLayout.isRefreshing = false

                when(result){
                is LoadingState -> {
                    c_2.o()
                    c_2.H(
                        fragment.requireContext(),
                        fragment.getString(R.string.downloadMsg)
                    )

                    fragment.applyState(
                        "loading",
                        result.data as RunningAppQRURLModel?
                    )
                }

                is SuccessState -> {
                    c_2.o()
                    fragment.applyState(
                        "success",
                        result.data as RunningAppQRURLModel?
                    )
                }

                is ErrorResult -> {
                    c_2.o()

                    fragment.applyState(
                        "failed",
                        result.data as RunningAppQRURLModel?
                    )

                    // The dialog falls back to the generic an_error_occurred text when the result
                    // carries no message.
                    fragment.sweetAlertDialogHelper.showErrorDialog(
                        fragment.requireContext(),
                        fragment.requireContext().getString(R.string.failed),
                        result.message ?: fragment.getString(R.string.an_error_occurred)
                    )
                }
            }
            }
        }
    }
}
