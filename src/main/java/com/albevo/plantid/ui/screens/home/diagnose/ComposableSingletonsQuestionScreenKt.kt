/*
 * Collects composable lambdas for the diagnose question flow: previews of the all-skip and
 * single-question composables, a chip slot that delegates to ChipItem, an empty content slot, and
 * the labels for the complete-survey and quit buttons.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.albevo.plantid.ui.theme.bodySmallBold
import com.myplant.identifier.R

/**
 * Empty title and image; all callbacks are no-ops.
 */
internal val allSkipPreview: @Composable () -> Unit = {
    DiagnoseQuestionAllSkip("", "", {}, {}, {})
}

/**
 * Arguments are positional: an empty string, one sample question, an empty list, null, 0 and four
 * no-op callbacks.
 */
internal val questionPreview: @Composable () -> Unit = {
    DiagnoseQuestion(
        "",
        "Has there been a noticeable temperature change lately?",
        emptyList(),
        null,
        0,
        {},
        {},
        {},
        {},
    )
}

/**
 * Forwards the given string to ChipItem unchanged.
 */
internal val questionChip: @Composable (String) -> Unit = { state ->
    ChipItem(state)
}

/**
 * Fills a content slot without drawing anything.
 */
internal val emptyQuestionContent: @Composable () -> Unit = {}

internal val completeSurveyButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.complete_survey),
        color = Color.White,
        style = bodySmallBold
    )
}

/**
 * The RowScope receiver lets this be Row-based button content; unlike the complete-survey label,
 * it sets no explicit color.
 */
internal val quitButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.quit),
        style = bodySmallBold
    )
}
