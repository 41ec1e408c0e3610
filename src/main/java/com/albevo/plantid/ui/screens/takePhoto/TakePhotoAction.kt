/*
 * Handles a shutter press by passing the camera controller, executor, an AddPhotoAction over the
 * shared photos list and a failure toast to CameraUtils.capturePicture. AddPhotoAction stores a
 * uri only in the first Uri.EMPTY slot, so photos needs an empty placeholder for the uri to be
 * kept.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import android.net.Uri
import com.albevo.plantid.base.utils.CameraUtils
import java.util.concurrent.Executor

internal class TakePhotoAction(
    private val context: Context,
    private val cameraController: LifecycleCameraController,
    private val executor: Executor,
    private val photos: SnapshotStateList<Uri>
) : () -> Unit {
    override fun invoke() {
        val permitted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // Without camera permission the press is ignored with no toast, and photos stays
        // unchanged.
        if (!permitted) return
        CameraUtils.capturePicture(
            cameraController,
            executor,
            AddPhotoAction(photos),
            ShowTakePhotoFailedToast(context)
        )
    }
}
