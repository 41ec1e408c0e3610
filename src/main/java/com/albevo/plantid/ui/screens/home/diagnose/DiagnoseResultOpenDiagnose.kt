/*
 * Returns a callback rather than drawing UI; each call navigates the app state to the diagnose
 * route.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.albevo.plantid.PlantIdAppState

@Composable
internal fun DiagnoseResultOpenDiagnose(appState: PlantIdAppState): () -> Unit = {

    appState.navigateTo(
        route = "diagnose"
    )

}
