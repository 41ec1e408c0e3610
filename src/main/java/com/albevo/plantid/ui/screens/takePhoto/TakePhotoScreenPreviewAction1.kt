package com.albevo.plantid.ui.screens.takePhoto

/**
 * No-op album callback, so the preview can render the bottom options without opening the gallery.
 */
object TakePhotoScreenPreviewAction1 : () -> Unit {
    override fun invoke() {
    }
}
