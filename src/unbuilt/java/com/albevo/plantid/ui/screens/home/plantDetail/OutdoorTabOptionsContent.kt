package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

@Composable
fun outdoorTabOptionsContent(
    state: PlantDetailUiState,
    onCareDetailSelected: (CareDetailData) -> Unit
) {
    // Gives the shared option cards this tab's state and selection callback.
    optionsCards(isIndoor = true, null, onCareDetailSelected = onCareDetailSelected, state = state)
}
