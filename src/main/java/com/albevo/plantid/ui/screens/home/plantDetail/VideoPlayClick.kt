/*
 * Click lambda that simply forwards each call to the wrapped onClick callback.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

class VideoPlayClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
