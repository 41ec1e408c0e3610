/*
 * Shows the diagnose no-result screen for an image path carried in the route's image argument.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.identification.DiagnoseNoResultScreen

internal class ResultChooseContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no bundle or no image key the screen receives an empty path, never null.
        val imagePath = entry.arguments?.getString("image") ?: ""
        DiagnoseNoResultScreen(state = appState, image = imagePath)
    }
}
