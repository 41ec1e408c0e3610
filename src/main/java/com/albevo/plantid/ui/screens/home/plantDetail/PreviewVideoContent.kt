/*
 * Composable content that renders the Videos list from sampleVideos, with no theme applied around
 * it.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.data.model.sampleVideos

class PreviewVideoContent(private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Videos(videos = sampleVideos)
    }
}
