package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Binds the back, skip-all and submit callbacks so DiagnoseQuestionAllSkip can be invoked without
 * arguments.
 */
internal class DiagnoseQuestionAllSkipContent(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onSkipAll: () -> Unit,
    private val onSubmit: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DiagnoseQuestionAllSkip(
            modifier = modifier, onBack = onBack, onSkipAll = onSkipAll,
            onSubmit = onSubmit
        )
    }
}
