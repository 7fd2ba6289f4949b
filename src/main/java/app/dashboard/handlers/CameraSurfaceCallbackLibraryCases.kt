package app.dashboard.handlers

import checks.Preconditions2
import com.google.android.gms.vision.CameraSource

/**
 * CameraSurfaceCallback's release of the camera as Mobile Vision's CameraSource.stop() does it,
 * through the source's private fields; the library's stop() is used.
 */
internal object CameraSurfaceCallbackLibraryCases {
    fun stop(src: CameraSource) {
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
}
