/*
 * Draws the body of a space-removal sheet: a white, full-width padded column that holds one
 * rounded remove-space button whose click goes straight to onRemove. The caller's modifier is not
 * applied to the column. Instead it becomes the base of the button's icon modifier, so anything
 * the caller puts on it affects the 18dp icon rather than the sheet.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.buttonColor
import com.albevo.plantid.ui.theme.labelColor
import com.albevo.plantid.ui.theme.poppinsMediumFamily
import com.myplant.identifier.R

@Composable
fun RemoveSpaceBottomSheet(
    space: PlantSpaceResponse,
    onRemove: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the white area includes the 24dp inset around
    // the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same 23dp shape is used for the background and the clip, which keeps the button's
        // drawn content inside its rounded corners. Change both values together.
        IconAndButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = buttonColor,
                    shape = RoundedCornerShape(23.dp)
                )
                .clip(RoundedCornerShape(23.dp)),
            text = stringResource(R.string.remove_space),
            imageRes = painterResource(R.mipmap.ic_remove_icon),
            fontSize = 14.sp,
            // the icon is sized on the caller's modifier
            iconModifier = modifier.size(18.dp),
            innerPadding = 12.dp,
            onClick = onRemove,
            fontColor = labelColor,
            fontFamily = poppinsMediumFamily,
            fontWeight = FontWeight.Medium,
        )
    }
}
