/*
 * On invoke, launches the camera permission request only when the permission is not granted and
 * explainState is true, then sets explainState to false. If either condition fails, invoking it
 * changes nothing.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

class TakePhotoTopPreviewPermissionAction(
    private val cameraPermissionState: PermissionState,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val explainState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (cameraPermissionState.status != PermissionStatus.Granted) {
            if (explainState.value) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                // After this reset, further clicks do nothing until explainState is set to true
                // again, for example by TakePhotoTopPreviewPermissionResult after a denial.
                explainState.value = false
            }
        }
    }
}
