package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewNotImageCard() {
    // imagesPainter is left out, so ImagesCard's default is used. iconPainter is null.
    ImagesCard(labelText = "Bedroom",
        countColor = Color(0xFF0000FF),
        countBackgroundColor = Color.Transparent,
        cardCountText = "0 plants",
        iconPainter = null,
    )
}
