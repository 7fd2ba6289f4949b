package app.dashboard.handlers

import android.content.pm.PackageManager
import android.view.SurfaceHolder
import checks.Preconditions2
import compat.PermissionRequester
import content.PermissionChecker
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment
import java.io.IOException

/**
 * Starts the camera when the preview surface appears and releases it fully when the surface goes
 * away.
 */
class CameraSurfaceCallback(val fragment: AddCustomerFragment) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            if (PermissionChecker.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                fragment.cameraSource.start(holder)
            } else {
                // Without the camera permission this only requests it and does not start the
                // camera.
                PermissionRequester.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(android.Manifest.permission.CAMERA),
                    fragment.requestCode
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val src = fragment.cameraSource
        synchronized(src.cameraLock) {
            // stop frame-processing thread
            src.frameProcessor.apply {
                // Clearing active under the processor lock and notifying wakes a waiting processor
                // so it can exit.
                synchronized(lock) {
                    active = false
                    (lock as java.lang.Object).notifyAll()
                }
            }

            // wait for processing thread to finish
            src.processingThread?.let {
                try {
                    // The join comes before the camera release so the processing thread never uses
                    // a released camera. An interrupt ends the wait early.
                    it.join()
                } catch (e: InterruptedException) {
                }
                src.processingThread = null
            }

            // release camera
            src.camera?.apply {
                // Preview and buffer callbacks are stopped before release. Errors while clearing
                // the preview targets are ignored so release still runs.
                stopPreview()
                setPreviewCallbackWithBuffer(null)

                try {
                    setPreviewTexture(null)
                    setPreviewDisplay(null)
                } catch (e: Exception) {
                }

                val camera = src.camera
                Preconditions2.checkNotNull(camera)
                camera!!.release()
                src.camera = null
            }

            // The preview buffers are dropped together with the camera so a later start begins
            // without them.
            src.buffers.clear()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }
}
