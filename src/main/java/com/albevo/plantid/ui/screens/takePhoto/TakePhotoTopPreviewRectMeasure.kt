/*
 * Layout callback that takes the node's bounding box in root coordinates and stores it in
 * topPreviewRect.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class TakePhotoTopPreviewRectMeasure(
    private val topPreviewRect: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coord: LayoutCoordinates) {
        // With clipBounds set to true, the box is clipped by the ancestors' clip regions, so a
        // partly hidden node gives a smaller rect.
        val topLeft = coord.findRootCoordinates().localBoundingBoxOf(coord, true)
        topPreviewRect.value = topLeft
    }
}
