package com.albevo.plantid.ui.screens.home.guide

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Puts a picked image into the first empty slot and closes the picker. */
internal fun onImagePicked(
    imageUris: SnapshotStateList<Uri>,
    showPreview: MutableState<Boolean>,
): (Uri, Boolean) -> Unit = { uri: Uri, _: Boolean ->
    val index = imageUris.indexOfFirst { it == Uri.EMPTY }
    if (index != -1) {
        // When every slot is already filled, the pick is dropped but the picker still closes.
        imageUris[index] = uri
    }
    showPreview.value = false
}
