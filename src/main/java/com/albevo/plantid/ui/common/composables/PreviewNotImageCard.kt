package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewNotImageCard() {
    // imagePainters is left out, so ImagesCard's default is used.
    ImagesCard(title = "Bedroom",
        countColor = Color(0xFF0000FF),
        countBackgroundColor = Color.Transparent,
        description = "0 plants",
    )
}
