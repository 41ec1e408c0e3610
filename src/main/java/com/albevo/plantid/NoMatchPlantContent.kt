/*
 * Shows the no-match identification screen, choosing its compact layout from a Boolean route
 * argument.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.identification.IdentificationNoMatchPlantScreen

internal class NoMatchPlantContent(
    private val appState: PlantIdAppState
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry){
        // A missing bundle or key gives false, so compact is off unless isFromGuide is explicitly
        // true.
        val isFromGuide = entry.arguments
            ?.getBoolean("isFromGuide") ?: false
        IdentificationNoMatchPlantScreen(
            state = appState,
            compact = isFromGuide
        )
    }
}
