/*
 * Holds the arguments for one DefaultImageCard call and replays them when invoked, so a card's
 * inputs can be fixed first and composed later.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class CardKtDefaultImageCard3(
    private val modifier: Modifier,
    private val painter: Painter,
    private val bordered: Boolean,
    private val elevation: Float,
    private val content: @Composable (() -> Unit),
    private val onClick: () -> Unit,
    private val overlay: @Composable (() -> Unit),
) {
    /**
     * Field names differ from their targets: bordered becomes showOverlay and elevation becomes
     * imageSize. Content is wrapped in a new lambda.
     */
    @Composable
    operator fun invoke() = DefaultImageCard(
        modifier = modifier,
        image = painter,
        showOverlay = bordered,
        imageSize = elevation,
        content = { content() },
        onClick = onClick,
        overlay = overlay,
    )
}
