/*
 * Stand-in for CameraX (androidx.camera:camera-view), which needs a camera device. Taking a picture
 * saves, as the photo, the image file named by the system property "plantid.camera.image" (when set
 * and present), else a plain solid-colour frame, to the file the caller asks for, and reports
 * through the caller's callback on the caller's executor. The camera works only while bound to a
 * started lifecycle (LifecycleCameraController); otherwise a capture reports ERROR_CAMERA_CLOSED.
 */
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.TorchState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

abstract class CameraController internal constructor(context: Context) {
    private val torch = MutableLiveData(TorchState.OFF)

    var imageCaptureMode: Int = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
    var imageCaptureFlashMode: Int = ImageCapture.FLASH_MODE_OFF

    /** TorchState.ON or OFF. */
    val torchState: LiveData<Int> get() = torch

    internal abstract val isCameraOpen: Boolean

    fun enableTorch(torchEnabled: Boolean) {
        setTorch(torchEnabled && isCameraOpen)
    }

    internal fun setTorch(on: Boolean) {
        val value = if (on) TorchState.ON else TorchState.OFF
        if (Looper.myLooper() == Looper.getMainLooper()) torch.value = value else torch.postValue(value)
    }

    fun takePicture(
        outputFileOptions: ImageCapture.OutputFileOptions,
        executor: Executor,
        imageSavedCallback: ImageCapture.OnImageSavedCallback,
    ) {
        val open = isCameraOpen
        executor.execute {
            if (!open) {
                imageSavedCallback.onError(
                    ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "Camera is not bound to a started lifecycle.", null)
                )
                return@execute
            }
            val file = outputFileOptions.file
            try {
                savePhoto(file)
            } catch (e: IOException) {
                imageSavedCallback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write ${file.path}", e))
                return@execute
            }
            imageSavedCallback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        }
    }

    private fun savePhoto(file: File) {
        val source = System.getProperty(IMAGE_PROPERTY)?.let(::File)?.takeIf { it.isFile }
        if (source != null) {
            source.copyTo(file, overwrite = true)
            return
        }
        val frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888)
        frame.eraseColor(FRAME_COLOR)
        file.outputStream().use { out ->
            if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw IOException("JPEG encoding failed")
        }
        frame.recycle()
    }

    private companion object {
        const val IMAGE_PROPERTY = "plantid.camera.image"
        const val FRAME_WIDTH = 480
        const val FRAME_HEIGHT = 640
        const val FRAME_COLOR = 0xFF4A6B4F.toInt()
    }
}
