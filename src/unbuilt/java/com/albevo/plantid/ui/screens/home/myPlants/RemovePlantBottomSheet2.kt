/*
 * Draws the body of a plant-removal sheet: a white, full-width column with the given title as text
 * above one rounded remove button. The button passes its click straight to onRemove, so closing
 * the sheet or any state change is up to the function the caller passes in.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.buttonColor
import com.albevo.plantid.ui.theme.labelColor
import com.albevo.plantid.ui.theme.poppinsMediumFamily
import com.myplant.identifier.R

@Composable
fun RemovePlantBottomSheet(
    title: String,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    // The 24dp padding comes after the white background, so the background also covers the padded
    // area while the title and button sit inset inside it. The children are centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = title,
        )
        // A fixed 32dp gap separates the title from the remove button.
        Spacer(Modifier.height(32.dp))
        // The background is drawn with a 23dp rounded shape, and the clip that follows uses the
        // same shape, so whatever IconAndButton draws stays within those corners. Change both
        // radii together or the corners will not match.
        IconAndButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = buttonColor,
                    shape = RoundedCornerShape(23.dp)
                )
                .clip(RoundedCornerShape(23.dp)),
            text = stringResource(R.string.remove_plant),
            imageRes = painterResource(R.mipmap.ic_remove_icon),
            fontSize = 14.sp,
            iconModifier = Modifier.size(18.dp),
            innerPadding = 12.dp,
            onClick = onRemove,
            fontColor = labelColor,
            fontFamily = poppinsMediumFamily,
            fontWeight = FontWeight.Medium,
        )
    }
}
