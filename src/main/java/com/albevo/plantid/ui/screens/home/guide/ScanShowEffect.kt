/*
 * Logs a show event for the scan page to Adjust and MyPlantTrack, choosing the event token and the
 * "default" remark by whether two-image mode is on.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement

fun scanShowEffect(isScanning: MutableState<Boolean>, twoImageEnabled: MutableState<Boolean>) {
    // Nothing is logged while isScanning is true.
    if (!isScanning.value) {
        if (twoImageEnabled.value) {
            Adjust.trackEvent(AdjustEvent("dto8ie"))
            MyPlantTrack.trackPageElement("scan", TrackElement.Show, remark = "default")
        } else {
            MyPlantTrack.trackPageElement("scan", TrackElement.Show)
            Adjust.trackEvent(AdjustEvent("r71udj"))
        }
    }
}
