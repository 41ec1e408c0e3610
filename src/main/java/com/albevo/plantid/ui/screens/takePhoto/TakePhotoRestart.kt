/*
 * Renders TakePhotoScreen from a composable invoke using the app state and diagnose flag captured
 * at construction.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.Composable
import com.albevo.plantid.PlantIdAppState

private class TakePhotoRestart(
    private val appState: PlantIdAppState,
    private val isDiagnose: Boolean
) {
    @Composable
    fun invoke() {
        TakePhotoScreen(
            appState = appState,
            isDiagnose = isDiagnose
        )
    }
}
