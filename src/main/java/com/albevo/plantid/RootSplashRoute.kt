/*
 * Draws SplashScreen with the app state's popUpAndNavigate bound as its openAndPopUp callback. No
 * navigation arguments are read.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.splash.SplashScreen

class RootSplashRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) = SplashScreen(Modifier, openAndPopUp = appState::popUpAndNavigate)
}
