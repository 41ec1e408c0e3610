package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.ui.screens.home.identification.generalInformation

class CaresTabIdentification(
    private val uiState: PlantDetailUiState
) {
    @Composable
    operator fun invoke() {
        // Each field takes the description of the first entry whose type matches. A missing
        // plantDetail or entry gives an empty string. Propagation and fun fact come from cares,
        // and the other four come from weeds.
        generalInformation(
            type = 0,
            generalInformation = uiState.plantDetail?.generalInformation ?: "",
            propagation = uiState.cares.firstOrNull { it.type == CareType.Propagation.value }?.description
                ?: "",
            funFact = uiState.cares.firstOrNull { it.type == CareType.FunFact.value }?.description
                ?: "",
            origin = uiState.weeds.firstOrNull { it.type == CareType.Origin.value }?.description
                ?: "",
            area = uiState.weeds.firstOrNull { it.type == CareType.Area.value }?.description ?: "",
            impacts = uiState.weeds.firstOrNull { it.type == CareType.Impacts.value }?.description
                ?: "",
            habitat = uiState.weeds.firstOrNull { it.type == CareType.Habitat.value }?.description
                ?: "",
        )
    }
}
