/*
 * Fills a downward-pointing white triangle on the drawn area.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

/** Draws the white pointer triangle at the bottom centre of the hint bubble. */
internal fun tapHereArrow(arrowInset: Float): DrawScope.() -> Unit = {
    val w = size.width
    val h = size.height

    Path().apply {
        // The tip sits at the middle of the bottom edge.
        moveTo(
            x = w / 2f,
            y = h,
        )

        // With a width of 100 and an inset of 10, the points are (50, h), (60, h-10) and (40,
        // h-10).
        lineTo(
            x = w / 2f + arrowInset,
            y = h - arrowInset,
        )

        lineTo(
            x = w / 2f - arrowInset,
            y = h - arrowInset,
        )

        close()
    }.let {
        // The path is filled, not stroked.
        drawPath(
            path = it,
            color = Color.White,
            style = Fill,
        )
    }
}
