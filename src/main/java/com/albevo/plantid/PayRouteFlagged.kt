/*
 * Draws the Pay screen for a back-stack entry, passing the entry's fromPage argument both to the
 * screen and to PayViewModel's factory. Setting popToMain to true is its only difference from
 * PayRouteUnflagged.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.ui.screens.pay.Pay
import com.albevo.plantid.ui.screens.pay.PayViewModel

class PayRouteFlagged(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A missing arguments bundle or a missing fromPage key gives an empty string.
        val fromPage =
            entry.arguments?.getString("fromPage")
                ?: ""
        Pay(
            appState,
            Modifier,
            fromPage,
            viewModel(factory = PayViewModel.provideFactory("Pay", fromPage)),
            LocalContext.current,
            popToMain = true,
        )
    }
}
