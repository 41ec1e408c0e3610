/*
 * Draws RetentionScreen from the app state alone. It reads no navigation arguments, so every entry
 * of this route renders the same way.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.pay.RetentionScreen

class RootRetentionRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = RetentionScreen(appState = appState)
}
