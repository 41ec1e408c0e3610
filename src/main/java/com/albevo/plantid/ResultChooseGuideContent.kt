/*
 * Shows the identification result-choose screen with the app state and its identification view
 * model, with tips mode set by a route flag.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.identification.IdentificationResultChooseScreen

internal class ResultChooseGuideContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // isFromGuide becomes the tips-mode flag; absent arguments leave tips mode off.
        val isFromGuide = entry.arguments?.getBoolean("isFromGuide") ?: false
            IdentificationResultChooseScreen(
                isTipsMode = isFromGuide,
                appState = appState,
                viewModel = appState.identificationViewModel
            )

    }
}
