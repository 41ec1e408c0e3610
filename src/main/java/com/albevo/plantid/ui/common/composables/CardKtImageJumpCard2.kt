/*
 * Captures the arguments for one ImageJumpCard call and composes that card when invoked. The
 * overlay is passed through unchanged, and content is wrapped in a new lambda.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class CardKtImageJumpCard2(
    private val modifier: Modifier,
    private val painter: Painter,
    private val offsetX: Float,
    private val offsetY: Float,
    private val jumpHeight: Float,
    private val jumpSpacing: Float,
    private val jumping: Boolean,
    private val content: @Composable (() -> Unit),
    private val overlay: @Composable (() -> Unit),
) {
    /**
     * Positional mapping: offsetX goes to imageSize, offsetY to startSpacing, jumpHeight to
     * imageSpacing, jumpSpacing to endSpacing, and jumping to showOverlay.
     */
    @Composable
    operator fun invoke() = ImageJumpCard(
        modifier = modifier,
        painter = painter,
        imageSize = offsetX,
        startSpacing = offsetY,
        imageSpacing = jumpHeight,
        endSpacing = jumpSpacing,
        showOverlay = jumping,
        content = { content() },
        overlay = overlay,
    )
}
