/*
 * A PreviewView callback that ignores the view and unbinds the stored camera controller from its
 * lifecycle.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView

private class PreviewViewRelease(
    private val controller: LifecycleCameraController
) : (PreviewView) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") preview: PreviewView) {
        controller.unbind()
    }
}
