/*
 * Shows the plant's common diseases through CommonProblems and opens a disease route when one is
 * tapped. Each disease entry in uiState is turned into an ImageData item first.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.ImageData

internal class DescriptionTabDiseases(
    private val uiState: PlantDetailUiState,
    private val appState: PlantIdAppState?,
) {
    @Composable
    operator fun invoke() {
        CommonProblems(
            images =
                uiState.commonDiseaseList.map {
                    // Only the main image, name and id are copied over. The tapped item's id
                    // builds the route, so id 7 gives disease/7, and when appState is null no
                    // navigation happens.
                    ImageData(file = it.imageMain, name = it.name, id = it.id)
                },
            onClick = {
                appState?.navigateTo("disease/${it.id}")
            },
        )
    }
}
