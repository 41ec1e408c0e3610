/*
 * Stores every dependency the cares tab needs, so invoking it draws the whole CaresTab again from
 * one object.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.PlantIdAppState

class CaresTabRestart(
    private val uiState: PlantDetailUiState,
    private val moonTipsViewModel: MoonTipsViewModel,
    private val careTipsViewModel: CareTipsViewModel,
    private val appState: PlantIdAppState,
    private val onSelect: (CareDetailData) -> Unit
) {
    @Composable
    operator fun invoke() {
        CaresTab(uiState, moonTipsViewModel, careTipsViewModel, appState, onSelect)
    }
}
