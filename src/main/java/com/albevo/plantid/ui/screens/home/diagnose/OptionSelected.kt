/*
 * Records the picked answer for the current question, then advances. The question index comes from
 * DiseaseState, only the entry at that index is replaced in the view model's question list, and
 * nextQuestion runs after the update.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.State

import com.albevo.plantid.base.retrofit.data.QuestionResponse
import com.albevo.plantid.ui.screens.home.diagnose.questions.DiseaseState
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel

import kotlinx.coroutines.flow.update

internal class OptionSelected(
	private val viewModel: QuestionViewModel,
	private val state: State<DiseaseState>
): Function1<Int, Unit> {
	override fun invoke(it: Int) {
		val selectIndex = state.value.selectIndex

		viewModel.mutableState.update { current ->
			val questions = current.questions.mapIndexed { index, old ->
				if (index == selectIndex) {
					// Keeps the question, answers and subtitle, and adds answer[it] and it; an it
					// outside the answer list throws.
					QuestionResponse(old.question, old.answer, old.subtitle, old.answer[it], it)
				} else {
					old
				}
			}
			current.copy(questions = questions)
		}
		viewModel.nextQuestion()
	}
}
