/*
 * Wraps arbitrary composable content in a Column that takes the caller's modifier. Two previews
 * show it empty and sized and styled as a rounded grey card.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ListColumn(modifier: Modifier = Modifier, composes: @Composable () -> Unit) {
    Column(modifier = modifier) {
        composes()
    }
}

@Preview
@Composable
fun PreviewListRow() {
    ListColumn {}
}

@Preview
@Composable
fun PreviewMyPlantsButtonList() {
    // Clip comes before background so the grey fill is cut to the 8 dp rounded corners; the
    // content lambda is empty, so only the card shape shows.
    ListColumn(
        modifier = Modifier
            .height(88.dp)
            .width(165.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFEBEBEB), RectangleShape),
        {}
    )
}
