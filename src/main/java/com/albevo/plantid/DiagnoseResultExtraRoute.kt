/*
 * Shows DiagnoseResultScreen with the entry's "data" string argument, or an empty string when it
 * is absent.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseResultScreen

class DiagnoseResultExtraRoute(private val appState: PlantIdAppState) {
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val data = args?.getString("data") ?: ""
        // Passes 3 here, where DiagnoseResultRoute passes 2 to the same screen.
        DiagnoseResultScreen(appState, data, 3)
    }
}
