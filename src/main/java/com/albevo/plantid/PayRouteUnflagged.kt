/*
 * Draws the Pay screen with popToMain set to false. It reads fromPage from the back-stack entry
 * and hands it to both the screen and PayViewModel's factory.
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

class PayRouteUnflagged(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val fromPage =
            entry.arguments?.getString("fromPage")
                ?: ""
        // viewModel() returns any instance the current store owner already holds, so the factory,
        // with its fromPage, is used only when the first instance is created.
        Pay(
            appState,
            Modifier,
            fromPage,
            viewModel(factory = PayViewModel.provideFactory("Pay", fromPage)),
            LocalContext.current,
            popToMain = false,
        )
    }
}
