/*
 * Gathers the "images" string and the "isExample" and "isFromGuide" flags from the back-stack
 * entry. It hands them, with the app state and its identification view model, to
 * WaitingIdentifyScreen.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.waiting.WaitingIdentifyScreen

class WaitingIdentifyRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        // Left null when absent, with no default substituted.
        val images = args?.getString("images")
        // Both flags fall back to false when the entry carries no arguments bundle.
        val isExample = entry.arguments?.getBoolean("isExample") ?: false
        val isFromGuide = entry.arguments?.getBoolean("isFromGuide") ?: false

        // The view model comes from appState rather than being created here.
        WaitingIdentifyScreen(
            appState,
            images,
            isExample,
            isFromGuide,
            appState.identificationViewModel
        )
    }
}
