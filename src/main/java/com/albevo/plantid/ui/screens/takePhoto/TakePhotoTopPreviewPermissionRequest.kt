/*
 * Launches the camera permission request through the given launcher on every invoke, without
 * checking the current permission status.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

class TakePhotoTopPreviewPermissionRequest(
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
