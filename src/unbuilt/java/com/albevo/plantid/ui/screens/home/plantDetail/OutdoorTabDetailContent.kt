package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

@Composable
fun outdoorTabDetailContent(state: PlantDetailUiState, onCareDetailSelected: (CareDetailData) -> Unit) {
    // Gives the shared requirement cards the state and the selection callback.
    OutDoorPlantRequirementCards(modifier = null, state = state, onCareDetailSelected = onCareDetailSelected)
}
