package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.pay.payScreen

class PayRouteFlagged(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // An absent fromPage argument is replaced by an empty string.
        val fromPage =
            entry.arguments?.getString("fromPage")
                ?: ""
        // The only difference from PayRouteUnflagged is that noProVersion is true.
        payScreen(
            appState,
            null,
            fromPage,
            null,
            null,
            noProVersion = true,
        )
    }
}
