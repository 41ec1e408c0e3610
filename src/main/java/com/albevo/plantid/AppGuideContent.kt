/*
 * Renders the app guide screen for its navigation destination, handing it the app state supplied
 * at construction and ignoring the scope and entry.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.guide.AppGuide

internal class AppGuideContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AppGuide(appState = appState)
    }
}
