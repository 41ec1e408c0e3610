/*
 * Binds a gallery index to onClick, giving a no-argument click handler.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

internal class GalleryItemClick(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(index)
    }
}
