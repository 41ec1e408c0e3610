/*
 * Holds every argument of TakePhotoTopPreview as a constructor property, so the call can be passed
 * around as a @Composable () -> Unit value. invoke forwards the properties in declaration order.
 * When torchStatus or showRequestPermission is null, a new false state is used in its place.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import com.albevo.plantid.PlantIdAppState

class TakePhotoTopPreviewContent(
    val modifier: Modifier,
    val appState: PlantIdAppState?,
    val cameraController: LifecycleCameraController,
    val lifecycleOwner: LifecycleOwner,
    val fromDiagnose: Boolean,
    val vipChecking: Boolean,
    val paddingValues: PaddingValues,
    val photoImageUris: SnapshotStateList<Uri>,
    val showTopPreviewAbsoluteBounds: MutableState<Rect>,
    val backCamera: Boolean,
    val torchStatus: MutableState<Boolean>?,
    val showRequestPermission: MutableState<Boolean>?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TakePhotoTopPreview(
            modifier,
            appState,
            cameraController,
            lifecycleOwner,
            fromDiagnose,
            vipChecking,
            paddingValues,
            photoImageUris,
            showTopPreviewAbsoluteBounds,
            backCamera,
            torchStatus ?: mutableStateOf(false),
            showRequestPermission ?: mutableStateOf(false)
        )
    }
}
