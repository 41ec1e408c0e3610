/*
 * Stores an image, two content slots and a modifier, and forwards them by name to ImageCard when
 * composed.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class CardKtImageCard2(
    private val painter: Painter,
    private val topContent: @Composable (() -> Unit),
    private val bottomContent: @Composable (() -> Unit),
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() = ImageCard(
        image = painter,
        topContent = topContent,
        bottomContent = bottomContent,
        modifier = modifier,
    )
}
