/*
 * Holds plant detail state and a care selection callback, then draws the care plan list with
 * horizontal padding each time the object is invoked.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CaresTabCarePlanItem(
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit
) {
    @Composable
    operator fun invoke() {
        CarePlanData(uiState, onClick = onSelect, modifier = Modifier.padding(horizontal = 15.dp))
    }
}
