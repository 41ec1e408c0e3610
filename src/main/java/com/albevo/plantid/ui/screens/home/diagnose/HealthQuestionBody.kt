/*
 * Picks the body of the diagnose result screen from the space state. While isAdding is true, the
 * plant save screen replaces the result. Otherwise the result container wraps HealthyPlantContent,
 * and its action navigates to the diagnose route. The text, feedback flags, diagnose and view
 * model pass straight through to that content.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.myPlants.PlantSaveScreen
import com.albevo.plantid.ui.screens.home.space.SpaceUiState

internal class HealthQuestionBody (
    private val appState: PlantIdAppState?,
    private val spaceState: State<SpaceUiState>,
    private val text: String,
    private val showFeedback: MutableState<Boolean>,
    private val isFeedback: MutableState<Boolean>,
    private val diagnose: Diagnose,
    private val viewModel: DiagnoseResultViewModel
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The value is read during composition, so a change to isAdding recomposes and swaps the
        // two branches.
        if (spaceState.value.isAdding) {
            PlantSaveScreen()
        } else {
            DiagnoseResultContainer(
                appState = appState,
                onAction = NavigateToDiagnoseAction(appState),
                content = {
                    HealthyPlantContent(text, showFeedback, isFeedback, diagnose, viewModel)()
                }
            )
        }
    }
}
