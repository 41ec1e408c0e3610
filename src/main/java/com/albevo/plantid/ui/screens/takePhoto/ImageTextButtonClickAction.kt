/*
 * Function object that forwards each call unchanged to the wrapped onClick.
 */
package com.albevo.plantid.ui.screens.takePhoto

private class ImageTextButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
