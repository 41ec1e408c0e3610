/*
 * Suspends while the caller's coroutine lives, turning each change to the photo list into a
 * snapshotFlow emission handled by PhotosCollector.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.albevo.plantid.PlantIdAppState

internal class PhotosEffect(
    private val photos: SnapshotStateList<Uri>,
    private val isDiagnose: Boolean,
    private val appState: PlantIdAppState
) {
    suspend fun invoke() {
        // snapshotFlow skips values equal to the previous one.
        snapshotFlow(PhotosSnapshot(photos)).collect(
            PhotosCollector(
                isDiagnose = isDiagnose,
                photos = photos,
                appState = appState
            )
        )
    }
}
