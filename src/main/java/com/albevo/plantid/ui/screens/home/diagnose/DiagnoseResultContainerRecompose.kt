/*
 * Passes the title, app state, action callback and content unchanged to DiagnoseResultContainer;
 * onAction defaults to a no-op, so callers may leave it out.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.albevo.plantid.PlantIdAppState

@Composable
internal fun DiagnoseResultContainerRecompose(
    title: String,
    appState: PlantIdAppState,
    onAction: () -> Unit = {},
    content: @Composable () -> Unit
) {

    DiagnoseResultContainer(

        title = title,
        appState = appState,
        onAction = onAction,
        content = content,

        )

}
