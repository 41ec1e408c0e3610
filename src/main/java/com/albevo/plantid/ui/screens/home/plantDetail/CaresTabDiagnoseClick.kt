/*
 * Opens the diagnose photo route when invoked, or does nothing if no app state exists.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.PlantIdAppState

class CaresTabDiagnoseClick(
    private val appState: PlantIdAppState?
): () -> Unit {
    override operator fun invoke() {
        appState?.navigateTo("diagnose/take_photo")
    }
}
