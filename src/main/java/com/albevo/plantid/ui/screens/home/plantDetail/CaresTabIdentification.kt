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
        // plantDetail or entry gives an empty string. Propagation and fun fact come from
        // plantCares, and the other four come from plantWeedInfo.
        generalInformation(
            description = uiState.plantDetail?.generalInformation ?: "",
            propagation = uiState.plantCares.firstOrNull { it.type == CareType.Propagation.key }?.description
                ?: "",
            funFact = uiState.plantCares.firstOrNull { it.type == CareType.FunFact.key }?.description
                ?: "",
            origin = uiState.plantWeedInfo.firstOrNull { it.type == CareType.Origin.key }?.description
                ?: "",
            areas = uiState.plantWeedInfo.firstOrNull { it.type == CareType.Area.key }?.description ?: "",
            impacts = uiState.plantWeedInfo.firstOrNull { it.type == CareType.Impacts.key }?.description
                ?: "",
            habitat = uiState.plantWeedInfo.firstOrNull { it.type == CareType.Habitat.key }?.description
                ?: "",
        )
    }
}
