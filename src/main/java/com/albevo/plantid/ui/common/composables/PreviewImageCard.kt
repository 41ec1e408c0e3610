/*
 * Shows ImageCard in the design-time preview using the bundled test_plant drawable, so the card
 * layout can be checked without real data.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.myplant.identifier.R

/**
 * Only for preview. The two content lambdas are empty.
 */
@Composable
@Preview
fun PreviewImageCard() {
    // Modifier.size with two dp values sets width then height, fixing the card at 167.5 dp wide
    // and 223.5 dp tall.
    ImageCard(
        image = painterResource(id = R.drawable.test_plant),
        topContent = { },
        bottomContent = { },
        modifier = Modifier.size(
            167.5.dp,
            223.5.dp
        ))
}
