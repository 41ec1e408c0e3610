/*
 * Draws the harvest tab for the given plant state and forwards care selections to the stored
 * callback.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

class ChoosePlantLocationHarvest(
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit
) {
    @Composable
    operator fun invoke() {
        HarvestTab(plant = uiState, onSelect)
    }
}
