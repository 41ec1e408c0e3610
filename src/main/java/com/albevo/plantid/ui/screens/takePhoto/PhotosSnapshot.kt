/*
 * Gives snapshotFlow a copy of the photo list, so reads are tracked.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class PhotosSnapshot(
    private val photos: SnapshotStateList<Uri>
) : () -> List<Uri> {
    override fun invoke(): List<Uri> {
        return photos.toList()
    }
}
