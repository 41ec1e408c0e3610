/*
 * Preview that creates a fresh app state and renders DiagnoseResultScreen inside PlantIdTheme,
 * passing false as the theme's argument.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.theme.PlantIdTheme

class PreviewDiseaseResultScreenPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val appState = rememberPlantIdAppState()
        PlantIdTheme(false) {
            DiagnoseResultScreen(appState)
        }
    }
}
