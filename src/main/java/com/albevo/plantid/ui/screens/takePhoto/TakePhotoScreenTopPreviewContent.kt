/*
 * Composable lambda that renders TakePhotoTopPreview with fixed inputs: a null app state, both
 * boolean flags false, zero padding, an empty remembered Uri list and a remembered Rect that
 * starts at Rect.Zero. The camera controller is built from the current context, and the lifecycle
 * owner is read from the composition local. Every parameter after boxRect is left at its default
 * value.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

public class TakePhotoScreenTopPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val showTopPreviewAbsoluteBounds = remember() {
            mutableStateOf(Rect.Zero)
        }
        // This is not wrapped in remember, so each recomposition builds a new
        // LifecycleCameraController.
        val cameraController = LifecycleCameraController(
            LocalContext.current
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        val padding = PaddingValues(0.dp)
        // Readers recompose when entries are added, removed or replaced, and remember keeps the
        // same list across recompositions.
        val photoImageUris = remember() { mutableStateListOf<Uri>() }
        TakePhotoTopPreview(
            Modifier,
            null,
            cameraController,
            lifecycleOwner,
            false,
            false,
            scaffoldPadding = padding,
            selectedPhotos = photoImageUris,
            boxRect = showTopPreviewAbsoluteBounds
        )
    }
}
