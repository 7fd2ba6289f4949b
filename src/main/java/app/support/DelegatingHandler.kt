/*
 * Reports the result of a signature-update request on the UpdateSignatureFragment held in target.
 * A successful HTTP response whose body has status "S" shows a success alert, and its confirm
 * button is handled by DismissAndNavigateListener. Any other response, and any transport failure,
 * goes to the fragment's showFailureDialog with a failure title and a message.
 */
package app.support

import app.userdetails.actions.DismissAndNavigateListener
import app.di.BaseActivity as DialogHolder
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.user_details_e_one.ui.UpdateSignatureFragment
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import retrofit2.Call as ApiCall
import retrofit2.Response as ApiResponse
import retrofit2.Callback as OkCallback

class DelegatingHandler : OkCallback<CommonResponseModel> {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onResponse(call: ApiCall<CommonResponseModel>, response: ApiResponse<CommonResponseModel>) {
        // target must be an UpdateSignatureFragment. The cast throws if target is null or of
        // another type, so set it before the call is enqueued.
        val fragment = this.target as UpdateSignatureFragment
        val body = response.body()
        val dialog = DialogHolder.sweetAlert
        com.bumptech.glide.c_2.o()
        // A successful code with a null body, or with a status other than "S", falls through to
        // the generic failure dialog below.
        if (response.raw().isSuccessful) {
            val model = body as CommonResponseModel?
            if (model?.status == "S") {
                val message = model?.message ?: ""
                SweetAlertDialog(fragment.requireContext(), 2).setTitleText(fragment.getString(R.string.signature_update_successfully))
                    .setContentText(message).setConfirmClickListener(DismissAndNavigateListener(fragment)).show()
                return
            }
        }
        val title = fragment.getString(R.string.lblFailed)
        val message = fragment.getString(R.string.something_went_wrong)
        fragment.showFailureDialog(title, message)
    }

    override fun onFailure(call: ApiCall<CommonResponseModel>, t: Throwable) {
        val dialog = DialogHolder.sweetAlert
        com.bumptech.glide.c_2.o()
        val fragment = this.target as UpdateSignatureFragment
        val title = fragment.getString(R.string.lblFailed)
        // Transport errors use a different message string from the bad-response path in
        // onResponse.
        val message = fragment.getString(R.string.contentFeedbackFailed)
        fragment.showFailureDialog(title, message)
    }
}
