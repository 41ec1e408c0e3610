package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.takePhoto.TakePhotoScreen

internal class TakePhotoCameraContent(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Same screen as TakePhotoContent; isDiagnose is true here (diagnose/take_photo) and false
        // there.
        TakePhotoScreen(
            appState = appState,
            isDiagnose = true,
        )
    }
}
