/*
 * Shows SpaceDetailScreen for the space code carried in the entry's id argument. It uses the app
 * state's spaceViewModel, the same one the plant-detail and treatment routes use.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.space.SpaceDetailScreen

class RootSpaceDetailRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Nothing is shown when the id argument is absent.
        entry.arguments?.getString("id")?.let {
            // The id string is passed unchanged as spaceCode.
            SpaceDetailScreen(
                spaceCode = it,
                viewModel = appState.spaceViewModel,
                state = appState,
            )
        }
    }
}
