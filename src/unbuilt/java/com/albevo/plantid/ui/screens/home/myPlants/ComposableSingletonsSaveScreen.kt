package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable

/**
 * Both parameters are passed null, so PlantSaveScreen must accept them absent.
 */
internal val saveScreenLambda: @Composable () -> Unit = {
    PlantSaveScreen(null, null)
}
