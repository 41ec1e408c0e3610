/*
 * Steps the question screen back by one. It reads the current index from the Compose State and
 * writes the decremented value into the view model's mutable state flow, leaving every other field
 * of DiseaseState unchanged.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.State
import com.albevo.plantid.ui.screens.home.diagnose.questions.DiseaseState
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel
import kotlinx.coroutines.flow.update

internal class PreviousQuestionClick(
    private val viewModel: QuestionViewModel,
    private val diseaseState: State<DiseaseState>
) : Function0<Unit> {
    override fun invoke() {
        // The index comes from the snapshot in diseaseState, not from the value inside update; for
        // example, selectIndex 3 yields 2.
        val previousIndex = diseaseState.value.selectIndex - 1
        // update applies the copy atomically to the flow, and copy keeps the questions and request
        // status as they are.
        viewModel.mutableState.update {
            it.copy(selectIndex = previousIndex)
        }
    }
}
