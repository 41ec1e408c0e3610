/*
 * Function object that forwards each call to the wrapped onClick callback.
 */
package com.albevo.plantid.ui.screens.takePhoto

private class ImageSelectItemClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
