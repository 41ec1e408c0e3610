/*
 * Renders OutDoorPlantRequirementCards with a bare Modifier, so callers cannot adjust its layout;
 * selections go to the callback.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun outdoorTabDetailContent(state: PlantDetailUiState, onCareDetailSelected: (CareDetailData) -> Unit) {
    OutDoorPlantRequirementCards(modifier = Modifier, plant = state, onClick = onCareDetailSelected)
}
