/*
 * Replaces the Uri at the given index with Uri.EMPTY, so the list keeps its size and slot
 * positions; an index outside the list throws.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

class TakePhotoTopPreviewPhotoClear(
    private val photosUri: SnapshotStateList<Uri>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        photosUri[index] = Uri.EMPTY
    }
}
