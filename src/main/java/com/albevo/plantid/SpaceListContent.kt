/*
 * Shows the space list screen, passing it the app state and the app state's spaceViewModel, which
 * the search and detail routes also read.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.space.SpaceListScreen

internal class SpaceListContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SpaceListScreen(
            state = appState,
            viewModel = appState.spaceViewModel
        )
    }
}
