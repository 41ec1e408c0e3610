/*
 * Wraps DiagnoseResultContainer for callers that need no action callback, forwarding only the
 * title, app state and content.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.albevo.plantid.PlantIdAppState

@Composable
internal fun DiagnoseResultDefaultAction(
    title: String,
    appState: PlantIdAppState,
    content: @Composable () -> Unit
) {
    // onAction keeps its default no-op
    DiagnoseResultContainer(
        title = title,
        appState = appState,
        content = content
    )
}
