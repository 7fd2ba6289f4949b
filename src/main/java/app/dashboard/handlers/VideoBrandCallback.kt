/*
 * Handles results for the brand video screen, chosen by kind. Kind 0 shows a message dialog built
 * from a pair of strings. Any other kind reacts to an ApiResult from the brand video request. Each
 * of the loading, success and error states first calls c_2.o. After that, loading shows a download
 * message, success passes the data on with status success, and error passes the data on with
 * status failed and then shows an error dialog.
 */
package app.dashboard.handlers

import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoModel
import `in`.drarotix.dealer.dashboard.ui.VideoBrandFragment

internal class VideoBrandCallback(
    private val fragment: VideoBrandFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The pair's first and second values go to showMessageDialog in that order,
                // matching the error dialog below, where the failed label comes before the message
                // text. Either value may be null.
                val pair = arg as Pair<*, *>
                fragment.showMessageDialog(
                    fragment.requireContext(),
                    pair.first as String?,
                    pair.second as String?
                )
                return Unit
            }
            else -> {
                // An argument that is not an ApiResult throws ClassCastException. An ApiResult
                // that matches none of the three states throws NoWhenBranchMatchedException.
                val result = arg as app.listener.ApiResult<*>
                when {
                    result is LoadingState -> {
                        com.bumptech.glide.c_2.o()
                        val context: android.content.Context = fragment.requireContext()
                        com.bumptech.glide.c_2.H(
                            context, fragment.getString(
                                R.string.downloadMsg
                            )
                        )
                    }

                    result is SuccessState -> {
                        com.bumptech.glide.c_2.o()
                        fragment.onBrandVideosResult(
                            "success",
                            result.data as BrandVideoModel?
                        )
                    }

                    result is ErrorResult -> {
                        com.bumptech.glide.c_2.o()
                        // Even on failure, the result's data is passed to onBrandVideosResult,
                        // tagged failed.
                        fragment.onBrandVideosResult(
                            "failed",
                            result.data as BrandVideoModel?
                        )
                        // When the error has no message, the an_error_occurred string is shown
                        // instead.
                        fragment.showMessageDialog(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.failed),
                            result.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
