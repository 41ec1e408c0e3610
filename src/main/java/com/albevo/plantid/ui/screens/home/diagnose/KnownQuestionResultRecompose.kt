/*
 * Wraps KnownQuestionResultScreen as a composable function object, capturing the app state,
 * diagnosis and view model so each invocation renders that screen with them.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose

class KnownQuestionResultRecompose(
    private val appState: PlantIdAppState,
    private val diagnose: Diagnose,
    private val viewModel: DiagnoseResultViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        KnownQuestionResultScreen(appState, diagnose, viewModel)
    }
}
