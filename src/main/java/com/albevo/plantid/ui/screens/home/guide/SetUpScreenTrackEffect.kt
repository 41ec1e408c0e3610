/*
 * Each invocation sends one Adjust event under a fixed token, then records a Show event named
 * set_up through MyPlantTrack; the scope is unused.
 */
package com.albevo.plantid.ui.screens.home.guide

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement

import kotlinx.coroutines.CoroutineScope

internal class SetUpScreenTrackEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Adjust.trackEvent(AdjustEvent("3g6lol"))
        MyPlantTrack.track("set_up", TrackElement.Show)
    }
}
