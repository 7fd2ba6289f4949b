/*
 * Handles the results of image launches for UserProfileFragment and Dexter permission errors.
 * Index 0 expects a file path the fragment stored beforehand, and any other index expects a
 * content Uri in the returned Intent. Either way, the fragment's photoPath key decides the next
 * step: "dealerProfileImage" goes to startCrop, and every other key is uploaded straight through
 * profileViewModel.
 */
package app.dashboard.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import `in`.drarotix.dealer.dashboard.ui.UserProfileFragment
import java.io.File

class UserProfileImagePicker(
    private val fragment: UserProfileFragment,
    private val index: Int
) : ActivityResultCallback<ActivityResult>, PermissionRequestErrorListener {

    override fun onActivityResult(activityResult: ActivityResult) {
        when (index) {
            0 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Both capturedImagePath and photoPath must be set before the launch. If
                    // either is null, the result is dropped with no message.
                    val imagePath = fragment.capturedImagePath ?: return
                    val key = fragment.photoPath ?: return

                    when (key) {
                        "dealerProfileImage" ->{
                            // FileProvider needs a content Uri for the file, and this authority
                            // must match a provider declared by the app.
                            val imageUri = FileProvider.getUriForFile(
                                fragment.requireContext(),
                                fragment.requireContext().packageName + ".provider",
                                File(imagePath)
                            )
                            fragment.startCrop(imageUri)
                        }
                        else -> fragment.profileViewModel.uploadImage(imagePath, key)
                    }
                }
            }
            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    // A result with no data Uri does nothing. The return on the next line leaves
                    // onActivityResult itself, because let is inline.
                    data?.data?.let { uri ->
                        val key = fragment.photoPath ?: return
                        when (key) {
                            "dealerProfileImage" ->{
                                fragment.startCrop(uri)
                            }
                            else -> {
                                fragment.profileViewModel.uploadImageFromUri(uri, key)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onError(error: DexterError) {
        // Every Dexter permission-request error gets the same short toast, whatever its kind.
        Toast.makeText(fragment.requireContext(), "Error occurred! ", Toast.LENGTH_SHORT).show()
    }
}
