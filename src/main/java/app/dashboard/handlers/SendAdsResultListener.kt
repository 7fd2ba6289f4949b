/*
 * Handles activity results for the ads screen, with the action number fixed at construction
 * picking the branch. Action 0 uploads using the fragment's stored contact and QR URLs. Any other
 * action uploads the image URI carried back in the result intent. Both branches act only on
 * RESULT_OK and pass the work to the fragment's adsViewModel value, cast to ImageViewModel.
 */
package app.dashboard.handlers

import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.appcompat.app.AppCompatActivity
import app.image.ImageViewModel
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment

class SendAdsResultListener(val fragment: SendAdsFragment, val action: Int) :
    ResultCallback<ActivityOutcome> {
    override fun onActivityResult(result: ActivityOutcome) {
        val resultData = result as ActivityOutcome
        when (action) {
            0 -> {
                if (resultData.resultCode == AppCompatActivity.RESULT_OK) {

                    // Both URLs must already be set on the fragment; if either is null, the result
                    // is dropped without notice.
                    if (fragment.contactUrl != null && fragment.qrUrl != null) {
                        (fragment.adsViewModel.value as ImageViewModel).uploadImage(
                            fragment.contactUrl!!,
                            fragment.qrUrl!!
                        )
                    }
                }
            }
            else ->
                if (resultData.resultCode == AppCompatActivity.RESULT_OK) {
                    val data = resultData.data
                    // The result is ignored if the intent, its URI or the fragment's qrUrl is
                    // missing; otherwise the picked URI is uploaded with qrUrl.
                    if (data != null) {
                        // Uploads the image picked by the user
                        data.data?.let { imageUri ->
                            fragment.qrUrl?.let {
                                (fragment.adsViewModel.value as ImageViewModel).uploadImageFromUri(
                                    imageUri,
                                    it
                                )
                            }
                        }
                    }
                }
        }
    }
}
