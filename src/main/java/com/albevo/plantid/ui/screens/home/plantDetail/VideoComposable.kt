package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.plantid.data.model.VideoData

class VideoComposable(private val video: VideoData, private val modifier: Modifier, private val onClick: () -> Unit, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // changed is held but not passed on. Video() receives only video, modifier and onClick.
        Video(video = video, modifier = modifier, onClick = onClick)
    }
}
