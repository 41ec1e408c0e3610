/*
 * Layers a cropped, full-size image under two content slots: topContent across the top edge and
 * bottomContent pinned to the bottom-start corner. A Box draws later children above earlier ones,
 * so the image is always the bottom layer.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class CardKtImageCard1(
    private val painter: Painter,
    private val topContent: @Composable (() -> Unit),
    private val bottomContent: @Composable (() -> Unit),
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The outer Box fills the space it is given, and the three inner Boxes stack on top of
        // each other in declaration order.
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // A null contentDescription means accessibility services skip the image. Crop
                // scales it to cover the bounds and clips what overflows.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                topContent()
            }
            // The Box fills the whole card so that BottomStart puts bottomContent at the card's
            // bottom edge rather than the top.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                bottomContent()
            }
        }
    }
}
