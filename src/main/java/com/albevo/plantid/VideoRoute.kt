/*
 * Decodes the back-stack entry's "id" argument from JSON into VideoData with Gson and plays it in
 * VideoPlayerScreen with the app state.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.common.composables.VideoPlayerScreen

class VideoRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val id = args?.getString("id")

        // The "id" argument carries the video as JSON
        val video = Gson().fromJson(id, VideoData::class.java)
        // Gson returns null for a null or empty string, so this !! throws a NullPointerException
        // when "id" is absent.
        VideoPlayerScreen(video!!, appState)
    }
}
