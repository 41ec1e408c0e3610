package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.theme.PlantIdTheme

@Preview(showBackground = true)
@Composable
fun PreviewPlantDetailScreen() {
    // The space view model comes from this same app state, so both arguments stay consistent.
    val appState = rememberPlantIdAppState()
    PlantIdTheme(false) {
        PlantDetailScreen(
            id = "",
            modifier = Modifier,
            appState = appState,
            myPlantsViewModel = appState.spaceViewModel,
            isPremium = false
        )
    }
}
