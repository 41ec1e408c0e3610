/*
 * Draws a half-transparent black scrim over the canvas with two rounded-rectangle holes and, while
 * drawing, stores the inner hole as an Android Region in the shared state. TapRegionHitHandler
 * reads that same state on every tap, so the tappable area follows the last frame drawn, and
 * before the first draw it holds whatever region the state started with.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.graphics.RectF
import android.graphics.Region

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TapRegionOverlayDrawer(
    private val innerRectState: State<Rect>,
    private val innerRadius: Float,
    private val outerRectState: State<Rect>,
    private val outerRadius: Float,
    private val regionState: MutableState<Region>
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        val outerRoundRect = RoundRect(
            rect = outerRectState.value,
            topLeft = CornerRadius(outerRadius),
            topRight = CornerRadius(outerRadius),
            bottomRight = CornerRadius(outerRadius),
            bottomLeft = CornerRadius(outerRadius)
        )
        val outerPath = Path().also {
            it.addRoundRect(outerRoundRect)
        }
        val innerRoundRect = RoundRect(
            rect = innerRectState.value,
            topLeft = CornerRadius(innerRadius),
            topRight = CornerRadius(innerRadius),
            bottomRight = CornerRadius(innerRadius),
            bottomLeft = CornerRadius(innerRadius)
        )
        val innerPath = Path().also {
            it.addRoundRect(innerRoundRect)
        }

        // Whole canvas minus both highlighted areas
        val cardCutoutPath = Path().also {
            it.addRect(Rect(Offset.Zero, p1.size))
            // Passing the path itself as the first operand replaces its contents with the canvas
            // minus the outer shape; the next op subtracts the inner shape from that result.
            it.op(it, outerPath, PathOperation.Difference)
            it.op(it, innerPath, PathOperation.Difference)
        }

        // The inner area becomes the tappable region, clipped to the canvas bounds
        val canvasRect = Rect(Offset.Zero, p1.size)
        val clipBounds = android.graphics.Rect()
        // roundOut widens to whole pixels, so a 1080.4 by 1920.6 canvas clips to 0, 0, 1081, 1921.
        RectF(canvasRect.left, canvasRect.top, canvasRect.right, canvasRect.bottom).roundOut(clipBounds)
        // setPath changes the existing Region in place instead of assigning a new value, so
        // readers of the state see the update through the same instance.
        regionState.value.setPath(innerPath.asAndroidPath(), Region(clipBounds))
        // The scrim is drawn after the region update, leaving both holes uncovered.
        p1.drawPath(cardCutoutPath, Color.Black, 0.5f)
    }

}
