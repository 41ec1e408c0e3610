package com.albevo.plantid.ui.screens.takePhoto

import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState

class TakePhotoTopPreviewTorchAction(
    private val isBackCamera: Boolean,
    private val cameraController: LifecycleCameraController,
    private val torchStatus: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The state always flips; the controller is only called when the camera is the back
        // one.
        torchStatus.value = !torchStatus.value
        if (isBackCamera) {
            // Flash off when the torch state is now off, on when it is on.
            cameraController.imageCaptureFlashMode =
                if (!torchStatus.value) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
        }
    }
}
