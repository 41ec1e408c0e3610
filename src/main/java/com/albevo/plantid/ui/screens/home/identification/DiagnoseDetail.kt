/*
 * Lays out one centred, stateless card for a PlantDetailEntity: its name and Latin name, a
 * full-width Choose button and a Snap Tips link. Both taps go straight to the caller's callbacks,
 * so the caller decides which plant is shown and what each action does.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.subtitleBold

/**
 * The card under the result pager: the name and Latin name of the result on screen, the "Choose"
 * button that opens its detail, and the link to the photo tips.
 */
@Composable
fun DiagnoseDetail(
    plant: PlantDetailEntity,
    onChooseClick: () -> Unit,
    onTipsClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // plantDetail is nullable; when it or its name is null the Text gets an empty string, so
        // the column keeps the same structure.
        Text(
            text = plant.plantDetail?.name ?: "",
            style = subtitleBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = plant.plantDetail?.latinName ?: "",
            style = captionRegularAccent,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Fixed at 46 dp high, with PrimaryButtonColor as its container instead of the Material
        // default.
        Button(
            onClick = onChooseClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryButtonColor)
        ) {
            Text(text = "Choose")
        }
        Spacer(modifier = Modifier.height(10.dp))
        // padding comes before touchableWithoutRipple, so the 10 dp ring sits outside the tap area
        // and only taps on the text itself register.
        Text(
            text = "Snap Tips",
            modifier = Modifier
                .padding(10.dp)
                .touchableWithoutRipple(onTipsClick),
            style = captionRegularAccent
        )
    }
}
