package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseSearchScreen

internal class DiseaseSearchContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both optional arguments are passed as null; this route reads nothing from the entry.
        DiseaseSearchScreen(appState, null, null)
    }
}
