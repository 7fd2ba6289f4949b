/*
 * Ties the fragment's camera source to its preview surface. When the surface is created, the
 * camera starts drawing into that holder if the CAMERA permission is granted. Otherwise the
 * permission is requested with the fragment's requestCode and the camera is not started here. When
 * the surface is destroyed, the camera is stopped.
 */
package app.dashboard.handlers

import android.content.pm.PackageManager
import android.view.SurfaceHolder
import androidx.core.app.ActivityCompat as PermissionRequester
import androidx.core.content.ContextCompat as PermissionChecker
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import java.io.IOException

class CameraSurfaceCallback(val fragment: AddCustomerFragment) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            if (PermissionChecker.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                fragment.cameraSource.start(holder)
            } else {
                PermissionRequester.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(android.Manifest.permission.CAMERA),
                    fragment.requestCode
                )
            }
        } catch (e: IOException) {
            // An IOException from start is only printed, and the camera stays unstarted.
            e.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // CameraSource.stop() stops the frame processing and releases the camera.
        fragment.cameraSource.stop()
    }

    /**
     * Changes to the surface's size or format need no handling here.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }
}
