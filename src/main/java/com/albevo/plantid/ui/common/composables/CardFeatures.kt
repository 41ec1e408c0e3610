/*
 * Draws three card layouts that share a full-width Card with 16dp inner padding, and a space icon
 * whose tint is chosen from IconColor. The cards hold only text and an optional image; CardDelete
 * alone takes an action.
 */
package com.albevo.plantid.ui.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.enums.IconColor
import com.myplant.identifier.R

/**
 * Feature card: the image, then the title and its description.
 */
@Composable
fun CardFeature(title: String, description: String, @DrawableRes imageRes: Int) {
    // fillMaxWidth makes every card as wide as its parent, whatever the length of its text.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The image is treated as decorative, with no content description.
            Image(painter = painterResource(id = imageRes), contentDescription = null)
            Spacer(Modifier.height(12.dp))
            Text(text = title, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text(text = description)
        }
    }
}

/**
 * Plan card: a title over a description.
 */
@Composable
fun CardPlan(title: String, desc: String) {
    // Unlike the other cards, the title and description sit here with no spacer between them.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, fontWeight = FontWeight.Bold)
            Text(text = desc)
        }
    }
}

/**
 * Delete confirmation card: title, description and a Delete button that calls onDelete.
 */
@Composable
fun CardDelete(title: String, description: String, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text(text = description)
            // onDelete runs straight from this tap; the card adds no further confirmation.
            TextButton(onClick = onDelete) {
                // The label is the literal "Delete", in the same colour as the Red space icon.
                Text(text = "Delete", color = Color(0xFFE02020))
            }
        }
    }
}

/**
 * The space icon in one of its colour variants.
 */
@Composable
fun spaceIcon(color: IconColor) {
    // The when is used as a value, so it must cover every IconColor; a new variant will not
    // compile until it gets a branch here.
    Icon(
        painter = painterResource(id = R.drawable.iv_plant_space),
        contentDescription = null,
        tint = when (color) {
            IconColor.Green -> Color(0xFF254D25)
            IconColor.LightGreen -> Color(0xFFDFEBD8)
            IconColor.Red -> Color(0xFFE02020)
        }
    )
}
