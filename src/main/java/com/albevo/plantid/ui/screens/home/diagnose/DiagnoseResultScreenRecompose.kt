/*
 * Public entry point that shows DiagnoseResultScreen, passing the title as data, the request id as
 * mode and the view model as model.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.albevo.plantid.PlantIdAppState

@Composable
fun DiagnoseResultScreenRecompose(
    appState: PlantIdAppState,
    title: String,
    requestId: Int,
    viewModel: DiagnoseResultViewModel
) {

    DiagnoseResultScreen(

        appState = appState,
        data = title,
        mode = requestId,
        model = viewModel

    )

}
