/*
 * Runs one of three send-ads screen actions chosen by kind: 0 launches the camera to write a photo
 * into a new temporary file, 1 opens the gallery image picker, and any other value navigates up.
 * The camera path stores the file's absolute path in contactUrl before launching, and both launch
 * paths use launchers held by the fragment.
 */
package app.dashboard.handlers

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Actions of the send-ads screen; kind selects camera capture, gallery pick or navigating up.
class SendAdsActions(
    val fragment: SendAdsFragment,
    val kind: Int
): () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Capture into a temporary picture file shared through the app's FileProvider.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                    Date())
                val storageDir = fragment.requireContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES)
                // createTempFile adds a unique random part to the prefix, so repeated captures in
                // the same second still get distinct files; it throws IOException if the file
                // cannot be created.
                val photoFile = File.createTempFile(
                    "JPEG_${timeStamp}_",
                    ".jpg",
                    storageDir
                )

                val path = photoFile.absolutePath;
                fragment.contactUrl = path;
                // The authority is the package name plus ".provider" and must match a declared
                // FileProvider, or getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().packageName}.provider",
                    photoFile)
                // EXTRA_OUTPUT makes the camera write the full-size image to this URI rather than
                // returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                fragment.contactPickerLauncher.launch(takePictureIntent)
            }

            1 -> {
                fragment.filePickerLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            }

            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
        // Unit is returned so every kind satisfies the () -> Any signature.
        return Unit;
    }
}
