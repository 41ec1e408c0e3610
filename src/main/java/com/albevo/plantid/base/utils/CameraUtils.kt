/*
 * Takes one JPEG photo through a CameraX controller into a new temp file and reports the outcome
 * through callbacks. Both callbacks run on the given executor, which need not be the main thread,
 * and onError receives no exception details.
 */
package com.albevo.plantid.base.utils

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import java.io.File
import java.util.concurrent.Executor

object CameraUtils {
    fun capturePicture(
        cameraController: LifecycleCameraController,
        cameraExecutor: Executor,
        onSuccess: (Uri?) -> Unit,
        onError: () -> Unit
    ) {
        val photoFile = File.createTempFile("img", ".jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Set on every call, so it overrides any capture mode the caller gave this controller.
        cameraController.imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
        cameraController.takePicture(outputOptions, cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.d("CAMERA_APP", "Saving picture failed" + exc)
                    onError();
                }
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    Log.d("CAMERA_APP", "Picture saved at：" + outputFileResults.savedUri)
                    // savedUri is nullable, so callers must handle a null Uri even on success.
                    onSuccess(outputFileResults.savedUri)
                }
            })
    }
}
