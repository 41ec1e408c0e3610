/*
 * Wraps HealthQuestionResultScreen in a callable object that forwards the diagnose, app state,
 * text and both view models unchanged.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel

internal class HealthQuestionRecompose (
    private val diagnose: Diagnose,
    private val appState: PlantIdAppState?,
    private val text: String,
    private val spaceViewModel: SpaceViewModel,
    private val viewModel: DiagnoseResultViewModel
) {
    /**
     * The class holds no state of its own, so each call renders the screen with the same captured
     * values.
     */
    @Composable
    operator fun invoke() {
        HealthQuestionResultScreen(diagnose, appState, text, spaceViewModel, viewModel)
    }
}
