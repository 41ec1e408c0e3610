/*
 * Previews ImagesCard with the same test_plant drawable passed twice, to check the two-image
 * layout; every other argument matches the one-image preview.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.myplant.identifier.R

@Preview
@Composable
fun PreviewTwoImageCard() {
        ImagesCard(
            title = "Bedroom", imagePainters = listOf(
                painterResource(id = R.drawable.test_plant),
            painterResource(id = R.drawable.test_plant)
            ), description = "0 plants", countColor = Color(0xFF0000FF),
            countBackgroundColor = Color.Transparent,
        )
}
