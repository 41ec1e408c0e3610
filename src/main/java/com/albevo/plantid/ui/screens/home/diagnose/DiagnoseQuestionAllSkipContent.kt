package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Binds the title, image and the back, skip-all and submit callbacks so DiagnoseQuestionAllSkip
 * can be invoked without arguments.
 */
internal class DiagnoseQuestionAllSkipContent(
    private val title: String,
    private val image: String,
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onSkipAll: () -> Unit,
    private val onSubmit: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DiagnoseQuestionAllSkip(
            title = title, image = image,
            modifier = modifier, completeOnClick = onBack, closeOnClick = onSkipAll,
            quitOnClick = onSubmit
        )
    }
}
