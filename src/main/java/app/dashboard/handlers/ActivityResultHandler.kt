/*
 * Forwards an activity result to the create-loan fragment's summary view model as an image upload.
 * Mode 0 uploads using the fragment's stored loanId, and any other mode uploads the Uri returned
 * in the result intent. Both paths need the fragment's selectedFrequency to be set beforehand.
 */
package app.dashboard.handlers

import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import app.image.ImageViewModel
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment

class ActivityResultHandler(private val fragment: CreateLoanFragment, private val mode: Int) : ResultCallback<LaunchResult> {
    override fun onActivityResult(result: LaunchResult) {
        when (mode) {
            0 -> {
                // -1 is Activity.RESULT_OK, so a cancelled result uploads nothing. Nothing is
                // uploaded either while loanId or selectedFrequency is still null.
                if (result.resultCode == -1) {
                    fragment.loanId?.let {
                        fragment.selectedFrequency?.let { frequency ->
                            fragment.summaryViewModel.uploadImage(
                                it,
                                frequency
                            )
                        }
                    }
                }
            }

            else -> {
                if (result.resultCode == -1) {
                    // A null result intent or a null data Uri skips the upload without any
                    // feedback.
                    val uri = result.data?.data
                    uri?.let {
                        fragment.selectedFrequency?.let { frequency ->
                            fragment.summaryViewModel.uploadImageFromUri(
                                it,
                                frequency
                            )
                        }
                    }
                }
            }
        }
    }
}
