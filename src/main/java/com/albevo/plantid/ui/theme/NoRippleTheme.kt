/*
 * A ripple theme whose four alphas are all zero, so ripples are fully transparent and the
 * Color.Blue default never shows.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.albevo.plantid.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Blue

    @Composable
    override fun rippleAlpha() = RippleAlpha(
        pressedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        draggedAlpha = 0.0f,
        hoveredAlpha = 0.0f
    )
}
