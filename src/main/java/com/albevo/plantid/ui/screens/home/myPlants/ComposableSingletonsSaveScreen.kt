package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable

/**
 * Both parameters are left out, so PlantSaveScreen uses its defaults.
 */
internal val saveScreenLambda: @Composable () -> Unit = {
    PlantSaveScreen()
}
