/*
 * Holds the no-result inputs and forwards them to DiagnoseNoResultScreen when Content is composed.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity

internal class DiagnoseNoResultScreenRetry(
    private val imageUrl: String,
    private val tips: List<Int>,
    private val photos: List<String>,
    private val state: PlantIdAppState?,
) {
    @Composable
    fun Content() {
        // State moves from last to first position here.
        DiagnoseNoResultScreen(state, imageUrl, tips, photos)
    }
}
