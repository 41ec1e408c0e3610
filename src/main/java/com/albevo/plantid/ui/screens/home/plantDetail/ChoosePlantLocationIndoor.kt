/*
 * Draws the indoor tab for the given plant state and forwards care selections to the stored
 * callback.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

class ChoosePlantLocationIndoor(
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit
) {
    @Composable
    operator fun invoke() {
        IndoorTab(plant = uiState, onSelect)
    }
}
