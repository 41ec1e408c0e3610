/*
 * Reads the "data" string argument and shows DiagnoseResultScreen with it, using an empty string
 * when the bundle or key is missing.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseResultScreen

class DiagnoseResultRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val data = args?.getString("data") ?: ""

        // Differs from DiagnoseResultExtraRoute only in passing 2 instead of 3.
        DiagnoseResultScreen(appState, data, 2)
    }
}
