/*
 * Composable wrapper rendering OutdoorTab; care-detail selection is passed as its
 * symptom-selection handler.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

@Composable
fun outdoorTabContent(
    state: PlantDetailUiState,
    onCareDetailSelected: (CareDetailData) -> Unit
) {
    OutdoorTab(plant = state, onSymptomsSelect = onCareDetailSelected)
}
