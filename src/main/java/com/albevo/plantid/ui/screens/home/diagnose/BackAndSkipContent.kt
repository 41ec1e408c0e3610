/*
 * Wraps BackAndSkip so the modifier and the back and skip callbacks are fixed up front and the
 * composable can be called with no arguments.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BackAndSkipContent(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onSkip: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The onSkip field is passed to BackAndSkip under the parameter name onSkipAll.
        BackAndSkip(modifier = modifier, onBack = onBack, onSkipAll = onSkip)
    }
}
