/*
 * Implements () -> Unit by moving the question view model to its next question.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel

internal class NextQuestionClick(private val viewModel: QuestionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.nextQuestion()
    }
}
