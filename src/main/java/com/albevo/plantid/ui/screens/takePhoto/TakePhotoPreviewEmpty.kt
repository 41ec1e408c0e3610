/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.albevo.plantid.ui.screens.takePhoto

private object TakePhotoPreviewEmpty : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
