package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.takePhoto.TakePhotoScreen

internal class TakePhotoContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only isDiagnose sets this route apart from TakePhotoCameraContent, which shows the same
        // screen.
        TakePhotoScreen(
            appState = appState,
            isDiagnose = false,
        )
    }
}
