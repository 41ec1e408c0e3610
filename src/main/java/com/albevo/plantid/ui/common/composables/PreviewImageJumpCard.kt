/*
 * Previews ImageJumpCard as a rounded card on the theme's cardBackground color, using the water
 * mipmap icon and a 12 unit image size.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.cardBackground
import com.myplant.identifier.R

@Composable
@Preview
fun PreviewImageJumpCard() {
    val waterImage = painterResource(id = R.mipmap.ic_water)
    // Background comes before padding, so the 12 dp padding sits inside the rounded colored area;
    // the trailing lambda is left empty.
    ImageJumpCard(
        modifier =
        Modifier.background(
            shape = RoundedCornerShape(12.dp), color = cardBackground,
        ).padding(12.dp),
        painter = waterImage,
        imageSize = 12f,
        imageSpacing = 10f,
    ) { }
}
