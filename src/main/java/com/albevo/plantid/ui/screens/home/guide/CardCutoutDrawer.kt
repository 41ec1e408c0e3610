/*
 * Fills the whole drawing area with black at alpha 0.5, building a fresh rectangle path from the
 * current size on each call; the private constructor leaves the companion instance as the only
 * one.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CardCutoutDrawer private constructor() : Function1<DrawScope, Unit> {

    companion object {
        val instance = CardCutoutDrawer()
    }

    override fun invoke(p1: DrawScope) {
        val cardCutoutPath = Path().also {
            it.addRect(Rect(Offset.Zero, p1.size))
        }
        p1.drawPath(cardCutoutPath, Color.Black, 0.5f)
    }
}
