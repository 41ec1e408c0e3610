/*
 * Stand-in for CameraX (androidx.camera:camera-core), which needs a camera device: the capture
 * constants and the save-to-file types the app uses with CameraController.takePicture.
 */
package androidx.camera.core

import android.net.Uri
import java.io.File

class ImageCapture private constructor() {

    /** Where a picture is saved: the stand-in supports the file form the app uses. */
    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_UNKNOWN = 0
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}
