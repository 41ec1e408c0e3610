/*
 * Shows PlantDetailScreen for the plant id in the back-stack entry, sharing the app state's
 * spaceViewModel and passing isPremium as true.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.plantDetail.PlantDetailScreen

class RootPlantDetailAltRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // An entry without arguments or without the id key falls back to an empty id, and the
        // screen is still drawn.
        val plantId =
            entry.arguments?.getString("id")
                ?: ""
        // show keeps PlantDetailScreen's default, and the add-to-space button is shown here.
        PlantDetailScreen(
            id = plantId,
            appState = appState,
            myPlantsViewModel = appState.spaceViewModel,
            isPremium = true,
        )
    }
}
