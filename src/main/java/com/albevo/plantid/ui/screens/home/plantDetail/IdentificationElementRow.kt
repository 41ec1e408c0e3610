/*
 * Draws one tappable row from a painter, texts, tip colour and shape supplied by the caller, with
 * no state of its own; the whole row is a single click target.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.TextPrimary12medium
import com.albevo.plantid.ui.theme.TextUnLight10medium
import com.myplant.identifier.R

/**
 * One row of the moon tips panel: icon, title and the tip below it in tipColor, with an optional
 * arrow at the end.
 */
@Composable
fun IdentificationElement(
    image: Painter,
    text: String,
    showArrow: Boolean,
    tip: String,
    tipColor: Color,
    shape: Shape,
    onClick: () -> Unit
) {
    // clip and background share the shape, so the corners are round and the ripple stays inside
    // them. clickable comes before padding, so the 12 dp inner margin is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White, shape)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative image; the title Text next to it carries the meaning.
        Image(painter = image, contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the texts all the width left after the icon and the arrow, so long tips
        // wrap instead of pushing the arrow off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, style = TextPrimary12medium)
            Text(text = tip, color = tipColor, style = TextUnLight10medium)
        }
        // The arrow has no content description and no click of its own; the row handles the tap.
        if (showArrow) {
            Icon(painter = painterResource(id = R.mipmap.ic_arrow_right), contentDescription = null)
        }
    }
}
