package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.pay.payScreen

class PayRouteUnflagged(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A missing fromPage argument becomes an empty string, so payScreen never receives null.
        val fromPage =
            entry.arguments?.getString("fromPage")
                ?: ""
        // Same call as PayRouteFlagged except that noProVersion is false.
        payScreen(
            appState,
            null,
            fromPage,
            null,
            null,
            noProVersion = false,
        )
    }
}
