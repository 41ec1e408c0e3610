/*
 * Reacts to each emitted snapshot of the photo list by routing to a result screen. In diagnose
 * mode it waits for three non-empty Uris, then opens the diagnose result route; otherwise it sends
 * tracking events on every emission and opens the identify waiting route once the first slot holds
 * a photo. It reads the shared photos list rather than the emitted value.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import kotlinx.coroutines.flow.FlowCollector

internal class PhotosCollector(
    private val isDiagnose: Boolean,
    private val photos: SnapshotStateList<Uri>,
    private val appState: PlantIdAppState
) : FlowCollector<List<Uri>> {
    override suspend fun emit(value: List<Uri>) {
        if (isDiagnose) {
            // Uri.EMPTY marks an unfilled slot: [a, b, EMPTY] counts 2 and does nothing, while [a,
            // b, c] counts 3 and navigates.
            val size = photos.count { it != Uri.EMPTY }
            if (size == 3) {
                // The whole list is serialized as strings, including any empty slots.
                val data = photos.toList()
                    .map { element -> element.toString() }
                // The Uris go into the route query as a JSON string array, URL-encoded.
                appState.popUpAndNavigate("diagnose/image_result?data=${Uri.encode(Gson().toJson(data))}")
            }
        } else {
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
            MyPlantTrack.trackPageElement("Identifier", TrackElement.Show)
            // first() throws NoSuchElementException if photos is empty.
            if (photos.first() != Uri.EMPTY) {
                val data = photos.toList()
                    .map { element -> element.toString() }
                appState.popUpAndNavigate(
                    Direction.WaitingIdentify.waitingIdentifyRoute.buildRoute(
                        Gson().toJson(data),
                        false,
                        false
                    )
                )
            }
        }
    }
}
