/*
 * Composable wrapper rendering OutDoorCares with the detail state, forwarding care selections
 * unchanged.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

@Composable
fun outdoorTabCaresContent(state: PlantDetailUiState, onCareDetailSelected: (CareDetailData) -> Unit) {
    OutDoorCares(plant = state, onClick = onCareDetailSelected)
}
