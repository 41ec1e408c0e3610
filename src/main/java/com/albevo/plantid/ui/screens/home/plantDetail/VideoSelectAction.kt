package com.albevo.plantid.ui.screens.home.plantDetail

import android.net.Uri
import com.google.gson.Gson
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData

class VideoSelectAction(private val appState: PlantIdAppState?, private val video: VideoData) : () -> Unit {
    override fun invoke() {
        // With no app state the click does nothing. Otherwise the whole video goes into the route
        // as encoded JSON.
        if (appState != null) {
            appState.navigateTo("video?id=${Uri.encode(Gson().toJson(video))}")
        }
    }
}
