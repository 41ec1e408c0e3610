/*
 * Builds the known-question result body as a DiagnoseResultContainer titled with the diagnosis
 * name, whose action opens a diagnosis through the app state and whose content is the feedback
 * section.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose

class KnownQuestionResultScreenContent(
    private val appState: PlantIdAppState,
    private val diagnose: Diagnose,
    private val feedbackVisible: MutableState<Boolean>,
    private val feedbackSent: MutableState<Boolean>,
    private val viewModel: DiagnoseResultViewModel
) {
    @Composable
    operator fun invoke(p1: PaddingValues) {
        // The feedback object is created and invoked on each composition, and it receives the
        // caller's visibility and sent flags so that it reads and writes that same state.
        DiagnoseResultContainer(
            title = diagnose.name,
            appState = appState,
            onAction = DiagnoseResultOpenDiagnose(appState),
            content = { KnownQuestionResultScreenFeedback(appState, diagnose, feedbackVisible, feedbackSent, viewModel)() })
    }
}
