package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.theme.PlantIdTheme

@Preview(showBackground = true)
@Composable
fun PreviewPlantDetailScreen() {
    // The navController comes from this same app state, so both arguments stay consistent.
    val appState = rememberPlantIdAppState()
    PlantIdTheme(false) {
        PlantDetailScreen(
            imageUrl = "",
            modifier = Modifier,
            app_state = appState,
            navController =appState.navController,
            fromHistory = false
        )
    }
}
