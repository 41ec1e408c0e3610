package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseSearchScreen

internal class DiseaseSearchContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The modifier is the plain one and the view model the default; this route reads nothing
        // from the entry.
        DiseaseSearchScreen(appState, Modifier)
    }
}
