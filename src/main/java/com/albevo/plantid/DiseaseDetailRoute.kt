/*
 * Reads the "id" argument as a Long and shows DiseaseDetailScreen for it with the app state.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseDetailScreen

class DiseaseDetailRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val id = args?.getLong("id")

        // Nothing is drawn only when the entry has no arguments bundle, because Bundle.getLong
        // returns 0 rather than null for a missing key.
        id?.let {
            DiseaseDetailScreen(it, appState)
        }
    }
}
