/*
 * Composable wrapper that passes the caller's modifier, the whole detail state and the selection
 * callback to OutDoorPlantRequirementCards.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun outDoorPlantRequirementCardsContent(
    modifier: Modifier,
    state: PlantDetailUiState,
    onCareDetailSelected: (CareDetailData) -> Unit
) {
    OutDoorPlantRequirementCards(modifier = modifier, plant = state, onClick = onCareDetailSelected)
}
