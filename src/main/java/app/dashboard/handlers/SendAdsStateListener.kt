/*
 * Reacts to values pushed to the ads screen, reading the untyped input according to the action
 * fixed at construction. Action 0 expects a String and Bitmap pair, 1 an ApiResult of
 * DealerAdsModel, 2 a title and message pair, and any other action an ApiResult of
 * CommonResponseModel. Type arguments are not checked by the casts, so a value of the wrong shape
 * throws ClassCastException at the cast or when its parts are read. Results update the fragment's
 * views, its viewModel live data, and dialogs shown through its sweetAlertDialogHelper. Because
 * the class implements a function type, an instance can be passed wherever an (Any?) -> Unit
 * handler is expected.
 */
package app.dashboard.handlers

import android.graphics.Bitmap
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import kotlin.Pair as ActionPair
import kotlin.Unit as VoidResult
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.data.dtos.DealerAdsModel
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment

class SendAdsStateListener(val fragment: SendAdsFragment, val action: Int) :
    (Any?) -> VoidResult {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val v = value as ActionPair<String, Bitmap>

                // The bitmap is set on the view at once, while the text goes through postValue, so
                // observers of dealerState may receive it later.
                fragment.binding!!.ivIcon.setImageBitmap(v.second)
                fragment.viewModel.dealerState.postValue(v.first)
            }

            1 -> {
                when (val v = value as ApiResult<DealerAdsModel>) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        // v.value is assumed non-null here. The same image string goes to
                        // profileState and to fragment.shareUrl, so the shared link matches the
                        // image being published.
                        fragment.viewModel.apply {
                            loadingState.postValue(v.value!!.data.message)
                            profileState.postValue(v.value!!.data.image)
                            fragment.shareUrl = v.value!!.data.image
                        }

                    }

                    is ErrorResult -> {
                        c_2.o()
                        // A null error message is replaced with the an_error_occurred string.
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.failed),
                            v.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }

            }

            2 -> {
                // first becomes the dialog title and second its message.
                val v = value as ActionPair<String, String>

                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    v.first,
                    v.second
                )
            }

            else -> {

                when (val v = value as ApiResult<CommonResponseModel>) {
                    is LoadingState -> {
                        c_2.o()
                        c_2.H(
                            fragment.requireContext(),
                            fragment.getString(R.string.downloadMsg)
                        )
                    }

                    is SuccessState -> {
                        c_2.o()
                        // The callback given to the success dialog builds SendAdsActions with
                        // action 2 and invokes it immediately.
                        fragment.sweetAlertDialogHelper.showSuccessDialog(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.success),
                            v.value!!.message.toString(),
                            { SendAdsActions(fragment, 2)() }
                        )
                    }

                    is ErrorResult -> {
                        c_2.o()
                        fragment.sweetAlertDialogHelper.showErrorDialog(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.failed),
                            v.message ?: fragment.getString(R.string.an_error_occurred)
                        )
                    }
                }

            }
        }
        return VoidResult
    }
}
