/*
 * Collects everything DiagnoseQuestion needs for one question screen: the question text, the
 * description, the answer list, the image, the current selection, and four callbacks. It then
 * forwards them in one call. The field names differ from the parameter names they are passed to,
 * so check the mapping in invoke before rewiring a callback.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

internal class DiagnoseQuestionContent(
    private val questionText: String,
    private val description: String,
    private val answerOptions: List<String>,
    private val imagePath: String,
    private val selectedIndex: Int,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onAnswerSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The mapping is onBack to onCloseClick, onNext to onSkipAll and onPrevious to onBack;
        // selectedIndex becomes currentSelect.
        DiagnoseQuestion(
            question = questionText,
            info = description,
            answers = answerOptions,
            image = imagePath,
            currentSelect = selectedIndex,
            onCloseClick = onBack,
            onSkipAll = onNext,
            onBack = onPrevious,
            selectClick = onAnswerSelected
        )
    }
}
