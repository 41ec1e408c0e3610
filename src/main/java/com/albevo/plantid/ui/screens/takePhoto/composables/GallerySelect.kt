package com.albevo.plantid.ui.screens.takePhoto.composables

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The album picker: opens the system picker for images once when it enters composition and hands
 * the picked Uris to onSelectedImages, at most maxItems of them when maxItems is given. The second
 * argument tells whether the picker was closed without a pick (the list is then empty).
 */
@Composable
fun GallerySelect(
    maxItems: Int? = null,
    onSelectedImages: (uris: List<Uri>, cancelled: Boolean) -> Unit,
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        val picked = if (maxItems != null) uris.take(maxItems) else uris
        onSelectedImages(picked, uris.isEmpty())
    }
    LaunchedEffect(Unit) {
        launcher.launch("image/*")
    }
}
