/*
 * Does nothing when invoked; TakePhotoScreenPreviewContent passes it as the take-photo click
 * handler.
 */
package com.albevo.plantid.ui.screens.takePhoto

object TakePhotoScreenPreviewAction2 : () -> Unit {
    override fun invoke() {

    }
}
