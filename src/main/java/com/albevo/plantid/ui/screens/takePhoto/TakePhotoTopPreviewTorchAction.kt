package com.albevo.plantid.ui.screens.takePhoto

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
            // Passes 2 when the torch state is now off and 1 when it is on.
            val torch = if (!torchStatus.value) 2 else 1
            cameraController.imageCaptureFlashMode = torch
        }
    }
}
