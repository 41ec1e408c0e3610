/*
 * Fills the next empty slot of the shared URI list when invoked: in two-image mode it uses a
 * bundled drawable URI, otherwise it captures a picture through the camera controller.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.albevo.plantid.AppContext
import com.albevo.plantid.base.utils.CameraUtils
import java.util.concurrent.Executor

class TakePhotoAction(
    private val controller: LifecycleCameraController,
    private val executor: Executor,
    private val uris: SnapshotStateList<Uri>,
    private val twoImageEnabled: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (twoImageEnabled.value) {
            // Slots are filled left to right, and a list with no Uri.EMPTY slot is left unchanged.
            val index = uris.indexOfFirst { it == Uri.EMPTY }
            if (index != -1) uris[index] = Uri.parse("android.resource://${AppContext.getAppContext().packageName}/${com.myplant.identifier.R.drawable.img_test_photo}")
        } else {
            // The empty slot is looked up inside the success callback, after capture, and on
            // failure the list stays as is and a short toast is shown.
            CameraUtils.capturePicture(
                controller,
                executor,
                onSuccess = { uri ->
                    val index = uris.indexOfFirst { it == Uri.EMPTY }
                    if (index != -1) uris[index] = uri!!
                },
                onError = {
                    Toast.makeText(context, "Take photo failed", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}
