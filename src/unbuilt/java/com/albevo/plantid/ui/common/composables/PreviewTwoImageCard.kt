package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.myplant.identifier.R

@Preview
@Composable
fun PreviewTwoImageCard() {
        // The same drawable is passed twice. The preview depends on there being two entries, not
        // on different images.
        ImagesCard(
            labelText = "Bedroom", imagesPainter = listOf(
                painterResource(id = R.drawable.test_plant),
            painterResource(id = R.drawable.test_plant)
            ), cardCountText = "0 plants", countColor = Color(0xFF0000FF),
            countBackgroundColor = Color.Transparent,
            iconPainter = null,
        )
}
