/*
 * Renders PhotoPreviewAndroidView from a composable invoke, passing along the camera controller
 * and lifecycle owner it was built with.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner

private class PhotoPreviewRestart(
    private val controller: LifecycleCameraController,
    private val owner: LifecycleOwner
) {
    @Composable
    fun invoke() {
        PhotoPreviewAndroidView(controller, owner)
    }
}
