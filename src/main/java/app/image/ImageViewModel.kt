/*
 * Turns a picked image, from a file path or a content URI, into an upload payload. It decodes the
 * image, passes it through the ComponentProvider's three bitmap variants, and then publishes the
 * Base64 text with runInBackground's result. That result goes to the LiveData that matches the
 * image type, and each type has its own LiveData, so a screen observes only the slot it asked for.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Bitmap as RawResponse
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ComponentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ImageViewModel @Inject constructor(
    val repository: ComponentProvider
) : ViewModel() {

    /**
     * Each pair holds the Base64 string and the bitmap that runInBackground returns for that
     * string.
     */
    val aadharFrontData = MutableLiveData<Pair<String?, RawResponse?>>()
    val aadharBackData = MutableLiveData<Pair<String?, RawResponse?>>()
    val userImageData = MutableLiveData<Pair<String?, RawResponse?>>()
    val dealerQrData = MutableLiveData<Pair<String?, RawResponse?>>()
    val dealerAdsData = MutableLiveData<Pair<String?, RawResponse?>>()
    val dealerProfileData = MutableLiveData<Pair<String?, RawResponse?>>()

    fun uploadImage(imagePath: String, imageType: String) {
        // If the file can't be decoded, decodeFile gives null, and nothing is processed or posted.
        BitmapFactory.decodeFile(imagePath)?.let { uploadBitmap(it, imageType) }
    }

    private fun uploadBitmap(decoded: Bitmap, imageType: String) {
        // The view model's scope cancels this work when the view model is cleared, and it runs on
        // the main thread, which the value assignments below require.
        viewModelScope.launch {

            var bitmap = decoded
            logBitmapSize(bitmap, "Atual size")
            // Add date/time
            val withTimestamp = if(imageType != "dealerProfileImage"){repository.processBitmapVariant0(bitmap)}else bitmap
            logBitmapSize(withTimestamp, "After adding date")
            // Compress and convert to base64
            val compressed = repository.processBitmapVariant1(withTimestamp)
            // The Base64 comes from the compressed bitmap, and the same string is passed to
            // runInBackground below.
            val base64 = repository.processBitmapVariant2(compressed)

            logBitmapSize(compressed, "After compression ")

            // An imageType that isn't listed still goes through all the processing but posts to no
            // LiveData.
            when (imageType) {
                "aadharFront" ->
                    aadharFrontData.value =
                        Pair(base64, repository.runInBackground(base64))

                "aadharBack" ->
                    aadharBackData.value =
                        Pair(base64, repository.runInBackground(base64))

                "userImage" ->
                    userImageData.value =
                        Pair(base64, repository.runInBackground(base64))

                "dealerQRImage" ->
                    dealerQrData.value =
                        Pair(base64, repository.runInBackground(base64))

                "dealerAdsImage" ->
                    dealerAdsData.value =
                        Pair(base64, repository.runInBackground(base64))

                "dealerProfileImage" ->
                    dealerProfileData.value =
                        Pair(base64, repository.runInBackground(base64))
            }
        }
    }

    companion object {
        fun logBitmapSize(bitmap: Bitmap, label: String) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream) // only for calculating size
            stream.size()
        }
    }

    fun uploadImageFromUri(uri: Uri?, imageType: String) {
        viewModelScope.launch {
            // Reads the picture through the content resolver (a gallery's content:// URI or a
            // file:// one). A null URI does nothing, and uploadBitmap starts its own coroutine.
            uri?.let { repository.context.contentResolver.openInputStream(it) }?.use { stream -> BitmapFactory.decodeStream(stream)?.let { uploadBitmap(it, imageType) } }
        }
    }
}
