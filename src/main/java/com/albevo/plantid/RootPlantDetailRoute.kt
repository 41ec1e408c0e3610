/*
 * Shows PlantDetailScreen for the entry's plant id with show set to true and isPremium set to
 * false. It uses the app state's shared spaceViewModel.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.plantDetail.PlantDetailScreen

class RootPlantDetailRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A missing id becomes an empty string, so the screen is still drawn, unlike in
        // RootSpaceDetailRoute.
        val plantId =
            entry.arguments?.getString("id")
                ?: ""
        // Unlike RootPlantDetailAltRoute, this route enables the feedback and hides the
        // add-to-space button.
        PlantDetailScreen(
            id = plantId,
            show = true,
            appState = appState,
            myPlantsViewModel = appState.spaceViewModel,
            isPremium = false,
        )
    }
}
