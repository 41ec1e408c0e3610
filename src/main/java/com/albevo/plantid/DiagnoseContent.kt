/*
 * Shows the diagnose screen for its navigation destination; only the app state is passed, and the
 * scope and back-stack entry go unused.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseScreen

internal class DiagnoseContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DiagnoseScreen(state = appState)
    }
}
