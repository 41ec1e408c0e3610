/*
 * Previews ImageJumpCard with the whole card clickable and showOverlay set to false, reusing the
 * water icon, sizes and rounded cardBackground of the plain jump card preview.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.cardBackground
import com.myplant.identifier.R

@Composable
@Preview
fun PreviewNoIconAndCardClickImageJumpCard() {
    val waterImage = painterResource(id = R.mipmap.ic_water)
    // clip comes first so the click indication is cut to the 12 dp rounded corners; padding comes
    // after clickable, so the padded edge also responds to taps.
    ImageJumpCard(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                shape = RoundedCornerShape(12.dp),
                color = cardBackground,
            )
            .clickable(true) {

            }
            .padding(12.dp),
        painter = waterImage,
        imageSize = 12f,
        imageSpacing = 10f,
        showOverlay = false
    ) { }
}
