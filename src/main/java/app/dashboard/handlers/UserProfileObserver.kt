/*
 * Handles values passed in for UserProfileFragment with one handler chosen by a fixed selector.
 * Selectors 0 and 1 take a URI string and submit the dealer profile when it is non-empty.
 * Selectors 2 and 3 take a pair of a type tag and a bitmap, show the image and store the tag in
 * the QR view model. Selector 4 tracks an upload's loading, success and error states with dialogs,
 * and any other selector shows a select-image error whatever the value.
 */
package app.dashboard.handlers

import android.graphics.Bitmap
import android.view.View
import app.listener.ApiResult
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import com.bumptech.glide.c_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment

class UserProfileObserver(
    private val fragment: UserProfileFragment,
    private val selector: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when(selector) {
            // A null value makes selectors 0 to 3 do nothing. Selector 4 casts without ?, so a
            // null or a value of the wrong type throws ClassCastException.
            0 -> onUriReceived(v as String?, fragment)
            1 -> onUriUpdated(v as String?, fragment)
            2 -> showProfileImage(v as Pair<*, *>?)
            3 -> showQrImage(v as Pair<*, *>?)
            4 -> onUploadState(v as ApiResult<*>)
            else -> {
                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.failed),
                    fragment.getString(R.string.please_select_image)
                )
            }
        }
    }


    private fun onUploadState(it: ApiResult<*>) {
        when (it) {
            is LoadingState -> {
                c_2.o()
                c_2.H(fragment.requireContext(), fragment.getString(R.string.downloadMsg))
            }
            is SuccessState<*> -> {
                c_2.o()
                val response = it.data
                // On success the response must be a CommonResponseModel with a non-null message.
                // Closing the dialog runs UserProfileActions with selector 0.
                fragment.sweetAlertDialogHelper.showSuccessDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.image_added),
                    (response!! as CommonResponseModel).message!!,
                    { UserProfileActions(fragment, 0).invoke() })
            }
            is ErrorResult -> {
                c_2.o()
                // If the error carries no message, a generic message is shown instead.
                val message = it.message ?: fragment.getString(R.string.an_error_occurred)
                fragment.sweetAlertDialogHelper.showErrorDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.failed),
                    message)
            }
        }
    }

    private fun showQrImage(imageData: Pair<*, *>?) {
        // The pair's first element must be a String, or the cast below throws. The QR view is
        // updated even when the bitmap is null, and the submit button is only ever shown here,
        // never hidden.
        imageData?.let { (type, bitmap) ->
            fragment.binding.qrImage.setImageBitmap(bitmap as Bitmap?)
            if (!c_2.y(bitmap)) {
                fragment.binding.submitButton.visibility = View.VISIBLE
            }
            fragment.getQrViewModel().qrState.value = type as String
        }
    }

    private fun showProfileImage(selectedImage: Pair<*, *>?) {
        selectedImage?.let { (type, bitmap) ->
            (bitmap as Bitmap?)?.let { fragment.binding.profileImage.setImageBitmap(it) }
            fragment.getQrViewModel().profileImageState.value = type as String
        }
    }

    private fun onUriUpdated(uri: String?, fragment: UserProfileFragment) {
        if (!uri.isNullOrEmpty()) {
            fragment.getQrViewModel().submitDealerProfile()
        }
    }

    private fun onUriReceived(uri: String?, fragment: UserProfileFragment) {
        if (!uri.isNullOrEmpty()) {
            fragment.getQrViewModel().submitDealerProfile()
        }
    }

}
