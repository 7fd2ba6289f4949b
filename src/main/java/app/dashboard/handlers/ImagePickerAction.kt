/*
 * Runs one of four create-loan screen actions chosen by mode: navigate up (0), navigate up with a
 * delayed fallback (1), launch the camera writing into a new file (2), or open the gallery picker
 * (any other mode). The camera path stores the new file's path in fragment.loanId.
 * ActivityResultHandler mode 0 later reads that field to upload the captured image, so this must
 * run before that result arrives.
 */
package app.dashboard.handlers

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.dealer.dispatch.DispatchRunnable
import `in`.drarotix.dealer.dashboard.ui.CreateLoanFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import navigation.NavigationHelper

class ImagePickerAction(private val fragment: CreateLoanFragment, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            1 -> {
                // Navigation is tried only while the fragment is attached and not being removed.
                // If it throws, DispatchRunnable with code 12 is posted to the view 2000 ms later,
                // and nothing is posted when the view is null.
                if (fragment.isAdded() && fragment.isAdded() && !fragment.isRemoving) {
                    try {
                        NavigationHelper.findNavController(fragment).navigateUp()
                    } catch (e: Exception) {
                        // falls back to a delayed task posted on the fragment's view
                        fragment.view?.postDelayed(DispatchRunnable(12, fragment), 2000L)
                    }
                }
            }

            2 -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                    Date()
                )
                val storageDir: File? =
                    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // createTempFile adds random characters after the prefix, so two captures in the
                // same second still get distinct files. A null storageDir makes it use the default
                // temp directory.
                val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)

                // Save the file path
                fragment.loanId = imageFile.absolutePath

                // The authority, packageName plus ".provider", must match a FileProvider declared
                // in the manifest, or getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().packageName}.provider",
                    imageFile
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                fragment.permissionLauncher.launch(takePictureIntent)
            }

            else -> {
                val permissionLauncher = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fragment.galleryLauncher.launch(permissionLauncher)
            }
        }
    }
}
