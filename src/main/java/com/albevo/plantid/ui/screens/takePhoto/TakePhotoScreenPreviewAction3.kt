/*
 * Does nothing when invoked; TakePhotoScreenPreviewContent passes it as the tips click handler.
 */
package com.albevo.plantid.ui.screens.takePhoto

object TakePhotoScreenPreviewAction3 : () -> Unit {
    override fun invoke() {
    }
}
