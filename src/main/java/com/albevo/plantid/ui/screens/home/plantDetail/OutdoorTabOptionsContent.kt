/*
 * Renders OptionsCards with isWater set to true and a bare Modifier, forwarding selections and the
 * detail state.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun outdoorTabOptionsContent(
    state: PlantDetailUiState,
    onCareDetailSelected: (CareDetailData) -> Unit
) {
    OptionsCards(isWater = true, Modifier, onClick = onCareDetailSelected, uiState = state)
}
