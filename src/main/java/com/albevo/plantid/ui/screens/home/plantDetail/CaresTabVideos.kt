/*
 * Draws the videos section by turning the current care tips into video models and passing the app
 * state along.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData

class CaresTabVideos(
    private val careTipsState: State<CareTipsUiState>,
    private val appState: PlantIdAppState?
) {
    @Composable
    operator fun invoke() {
        Videos(
            videos =
                careTipsState.value.careTips.map {
                    // Each tip becomes VideoData with 0 first, then its preview url, url, title
                    // and description, in that order.
                    VideoData(
                        0,
                        it.previewUrl,
                        it.url,
                        it.title,
                        it.description
                    )
                },
            appState = appState
        )
    }
}
