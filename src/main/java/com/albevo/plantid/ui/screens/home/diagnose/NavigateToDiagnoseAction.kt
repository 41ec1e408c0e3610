/*
 * Click handler that navigates to the "diagnose" route and does nothing when appState is null.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.PlantIdAppState

internal class NavigateToDiagnoseAction (
    private val appState: PlantIdAppState?
) : Function0<Unit> {
    override operator fun invoke() {
        appState?.navigateTo("diagnose")
    }
}
