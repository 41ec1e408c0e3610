/*
 * Wraps TakePhotoBottomOption in a class whose composable invoke passes the stored camera, gallery
 * and close callbacks and the shared button rectangle state straight through.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

private class BottomOptionRestart(
    private val onCameraClick: () -> Unit,
    private val onGalleryClick: () -> Unit,
    private val onClose: () -> Unit,
    private val buttonRect: MutableState<Rect>
) {
    @Composable
    fun invoke() {
        TakePhotoBottomOption(
            onCameraClick,
            onGalleryClick,
            onClose,
            buttonRect,
        )
    }
}
