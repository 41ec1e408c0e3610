/*
 * Calls appState.clearAndNavigate with "diagnose" when fromDiagnose is true and with
 * "main_navigation" otherwise; when appState is null, nothing happens.
 */
package com.albevo.plantid.ui.screens.takePhoto

import com.albevo.plantid.PlantIdAppState

class TakePhotoTopPreviewNavigateAction(
    val fromDiagnose: Boolean,
    val appState: PlantIdAppState?
) : () -> Unit {
    override fun invoke() {
        if (fromDiagnose) {
            appState?.clearAndNavigate("diagnose")
        } else {
            appState?.clearAndNavigate("main_navigation")
        }
    }
}
