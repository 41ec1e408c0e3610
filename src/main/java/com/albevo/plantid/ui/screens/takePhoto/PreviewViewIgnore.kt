/*
 * A shared no-op PreviewView callback that ignores the view it receives.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.camera.view.PreviewView

private object PreviewViewIgnore : (PreviewView) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") preview: PreviewView) {
        // No-op.
    }
}
