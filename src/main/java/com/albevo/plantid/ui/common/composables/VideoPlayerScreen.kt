/*
 * Plays one video URI full screen with a Media3 ExoPlayer and layers a loading spinner and a
 * back-and-title bar on top of it. The player is built and prepared inside remember keyed on
 * video.video. A DisposableEffect keyed on that same instance attaches a listener that sets
 * isReady, and on disposal it detaches the listener and releases the player. The PlayerView only
 * displays the remembered player, and the back button hands navigation to appState.navigateUp.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData

/**
 * Full-screen player for a care video: plays video.video with ExoPlayer, shows a spinner until
 * the player is first ready, and a top row with a back button and the video's name. The player is
 * released when the screen leaves composition.
 */
@Composable
fun VideoPlayerScreen(video: VideoData, appState: PlantIdAppState) {
    val context = LocalContext.current
    // Spinner flag for this screen; the listener callback below is what sets it to true.
    var isReady by remember { mutableStateOf(false) }
    // Keyed on the URI, so a different video yields a new player. setMediaItem comes before
    // prepare, and playWhenReady = true lets playback begin by itself once enough media is
    // buffered.
    val player = remember(video.video) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(video.video))
            playWhenReady = true
            prepare()
        }
    }
    // Keyed on the player instance: when a new player is remembered, this effect's onDispose runs
    // for the old one first, so each player gets one listener and one release.
    DisposableEffect(player) {
        val listener = VideoPlayerReadyListener { isReady = true }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            // Release comes after removeListener and only on dispose, because a released ExoPlayer
            // cannot be used again.
            player.release()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The factory runs when the view is first created and binds it to the remembered player.
        AndroidView(
            factory = { PlayerView(it).apply { this.player = player } },
            modifier = Modifier.fillMaxSize()
        )
        // Declared after AndroidView, so the Box draws the spinner above the video.
        if (!isReady) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }
        // Declared last so it draws over the video; statusBarsPadding keeps the back button below
        // the status bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { appState.navigateUp() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }
            Text(
                text = video.name,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
