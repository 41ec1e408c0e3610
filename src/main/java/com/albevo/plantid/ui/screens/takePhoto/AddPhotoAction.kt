package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Puts a captured photo into the first Uri.EMPTY slot. If no slot is free, the photo is dropped.
 */
internal class AddPhotoAction(private val photos: SnapshotStateList<Uri>) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val emptyIndex = photos.indexOfFirst { it ==  Uri.EMPTY}
        if (emptyIndex != -1 && uri != null) {
            // A null uri means the picker or camera was cancelled; nothing is stored then.
            photos[emptyIndex] = uri
        }
    }
}
