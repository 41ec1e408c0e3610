/*
 * Each call with layout coordinates writes that layout's bounds relative to the root into the
 * given state, replacing any earlier value.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

private class RectCapture(
    private val rectState: MutableState<Rect?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        rectState.value = coordinates.boundsInRoot()
    }
}
