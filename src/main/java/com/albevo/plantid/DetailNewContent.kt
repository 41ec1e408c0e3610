/*
 * Opens the new identification detail screen using two Boolean flags and a plant code from the
 * entry's arguments, plus the app state's view models.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.identification.IdentificationDetailScreenNew

internal class DetailNewContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing bundle or key yields false, so an entry with no arguments falls back to false,
        // false and an empty code.
        val isIdentify = entry.arguments?.getBoolean("isIdentify") ?: false
        val isExample = entry.arguments?.getBoolean("isExample") ?: false
        val code = entry.arguments?.getString("plantCode") ?: ""
        val spaceViewModel = appState.spaceViewModel

        // The names change on the way in: isExample feeds fromGuide and isIdentify feeds isSaved.
        IdentificationDetailScreenNew(
            fromGuide = isExample,
            isSaved = isIdentify,
            appState = appState,
            plantCode = code,
            spaceViewModel = spaceViewModel,
            viewModel = appState.identificationViewModel
        )
    }
}
