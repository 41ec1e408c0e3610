/*
 * Turns a Media3 player listener into a plain callback that runs whenever playback state becomes
 * ready.
 */
package com.albevo.plantid.ui.common.composables

import androidx.media3.common.Player

class VideoPlayerReadyListener(private val readyCallback: () -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            readyCallback()
        }
    }
}
