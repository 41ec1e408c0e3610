/*
 * Puts the uri into the first Uri.EMPTY slot of photos, if there is one, then always sets the flag
 * to false.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class AddPhotoAndHideFlag(
    private val photos: SnapshotStateList<Uri>,
    private val flag: MutableState<Boolean>
) : (Uri, Boolean) -> Unit {
    override fun invoke(uri: Uri, isRecognize: Boolean) {
        val emptyIndex = photos.indexOfFirst { it == Uri.EMPTY }
        // When no slot is empty, the uri is dropped but the flag is still cleared.
        if (emptyIndex != -1) {
            photos[emptyIndex] = uri
        }
        flag.value = false
    }
}
