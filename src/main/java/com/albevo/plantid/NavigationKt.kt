package com.albevo.plantid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost

@Composable
fun SetUpRootNavigation(appState: PlantIdAppState, modifier: Modifier) {
    // Navigation actions are recreated only when the app state changes.
    val rootNavigationActions = remember(appState) {
        NavActions(appState)
    }
    // The graph is built on the app state's controller, the same appState that NavActions
    // receives. The app opens on the splash screen.
    NavHost(
        navController = appState.navController,
        startDestination = "splash",
        modifier = modifier,
        builder = RootNavGraph(rootNavigationActions, appState)
    )
}
