/*
 * Composable lambda that renders TakePhotoBottomOption with fixed action objects for the album,
 * take-photo and tips clicks, plus a remembered Rect state that starts at Rect.Zero and is passed
 * in as the button bounds.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect

public class TakePhotoScreenPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because of remember, a value stored in this state survives recomposition instead of
        // going back to Rect.Zero.
        val topPreviewRect = remember() {
            mutableStateOf(Rect.Zero)
        }
        TakePhotoBottomOption(
            onClickAlbum = TakePhotoScreenPreviewAction1,
            onClickTakePhoto = TakePhotoScreenPreviewAction2,
            onClickTips = TakePhotoScreenPreviewAction3,
            buttonRect = topPreviewRect
        )
    }
}
