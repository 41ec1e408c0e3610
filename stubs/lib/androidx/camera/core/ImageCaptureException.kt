/*
 * Stand-in for CameraX (androidx.camera:camera-core), which needs a camera device: the error a
 * failed capture reports; imageCaptureError is one of the ImageCapture.ERROR_* codes.
 */
package androidx.camera.core

class ImageCaptureException(
    val imageCaptureError: Int,
    message: String,
    cause: Throwable?,
) : Exception(message, cause)
