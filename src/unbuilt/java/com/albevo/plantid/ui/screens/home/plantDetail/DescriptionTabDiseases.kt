package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.ImageData

internal class DescriptionTabDiseases(
    private val uiState: PlantDetailUiState,
    private val appState: PlantIdAppState?,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A tap navigates to "disease/" plus the item id. When appState is null, taps do
            // nothing.
            commonProblems(
                modifier = null,
                items =
                    uiState.diseases.map {
                        // Each disease maps to one item using its id, main image and name. No
                        // diseases gives an empty list.
                        ImageData(it.id, it.imageMain, it.name, 1)
                    },
                onItemClick = {
                    appState?.navigateTo("disease/${it.id}")
                },
                composer = composer,
                changed = 8,
            )
        }
    }
}
