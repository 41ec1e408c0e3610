/*
 * Shows SettingScreen with the shared app state; this destination reads no arguments, so the scope
 * and back-stack entry go unused.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.setting.SettingScreen

class SettingRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingScreen(appState)
    }
}
