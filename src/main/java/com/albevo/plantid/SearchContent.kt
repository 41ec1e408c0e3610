/*
 * Shows the search screen with the app state and the app state's space view model.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.search.SearchScreen

internal class SearchContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The second parameter is given positionally as null, between the two named arguments.
        SearchScreen(
            state = appState,
            null,
            myPlantsViewModel = appState.spaceViewModel
        )
    }
}
