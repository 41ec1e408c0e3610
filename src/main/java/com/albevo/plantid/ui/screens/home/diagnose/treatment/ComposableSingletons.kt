/*
 * Holds one composable lambda that draws a given tab name as a caption-style label on a white
 * rounded chip.
 */
package com.albevo.plantid.ui.screens.home.diagnose.treatment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.ChipTextColor
import com.albevo.plantid.ui.theme.captionRegularAccent

internal object ComposableSingletons {

    object TreatmentScreenKt {
        /**
         * The modifier order sets the shape: the first 4dp padding is applied before the clip and
         * background, so it stays as a transparent margin around the chip. The 16dp by 10dp
         * padding comes after the white background, so it sits inside the rounded white area
         * around the text.
         */
        val treatmentScreenLambda: @Composable (String) -> Unit = { tabName ->
            Text(
                text = tabName,
                color = ChipTextColor,
                style = captionRegularAccent,
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(19.dp))
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            )
        }
    }
}
