/*
 * Shows ScanGuideScreen, giving it the "showTipsSheet" flag from the entry's arguments, the app
 * state, and the navToWaitingIdentify action taken from NavActions.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.guide.ScanGuideScreen

class ScanGuideRoute(private val navActions: NavActions, private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val navToWaitingIdentify = navActions.navToWaitingIdentify
        val args = entry.arguments
        // Defaults to false when the entry has no arguments bundle; getBoolean also returns false
        // for a missing key.
        val showTipsSheet = args?.getBoolean("showTipsSheet") ?: false
        ScanGuideScreen(showTipsSheet, appState, navToWaitingIdentify)
    }
}
