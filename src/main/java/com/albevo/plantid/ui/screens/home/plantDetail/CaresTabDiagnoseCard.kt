/*
 * Builds the diagnose card shown on the cares tab, with fixed texts, a plant picture and a camera
 * icon. Its click goes to a separate handler object that holds the optional app state.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.home.diagnose.SolutionsCard
import com.myplant.identifier.R

class CaresTabDiagnoseCard(
    private val appState: PlantIdAppState?
) {
    @Composable
    operator fun invoke() {
        // The click handler is created on each composition, and it reads appState only when
        // tapped, so a null appState leaves a card whose button does nothing.
        SolutionsCard(
            modifier = Modifier.padding(horizontal = 15.dp),
            text = "Treatment health",
            desc = "check your plant's health.",
            buttonText = "Diagnose",
            image = painterResource(R.drawable.img_test_plant),
            icon = {
                Image(painterResource(R.drawable.ic_camera), null)
            },
            onClick = CaresTabDiagnoseClick(appState)
        )
    }
}
