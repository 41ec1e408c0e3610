package com.albevo.plantid.base.track

import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.common.composables.ComposableLifeCycle

class TrackComposableLifeCycle {
    /**
     * This holds currentRef from the last pause and is sent as the referrer on the next resume;
     * empty before the first pause.
     */
    private var lastScreenName: String = ""

    @Composable
    fun LifeCycleEffect(currentRef: String) {
        ComposableLifeCycle.LifeCycleEffect(
            onStart = null, onResume = {
                MyPlantTrack.trackScreenView(currentRef, lastScreenName)
            }, onPause = {
                lastScreenName = currentRef
            }
        )
    }
}
