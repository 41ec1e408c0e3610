/*
 * Replaces the first Uri.EMPTY slot in a shared Compose list with the URI of a bundled drawable
 * resource.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.albevo.plantid.AppContext

class FillFirstEmptyAction(private val uris: SnapshotStateList<Uri>) : () -> Unit {
    override fun invoke() {
        // If no slot is empty, indexOfFirst returns -1 and the list is left unchanged.
        val index = uris.indexOfFirst { it == Uri.EMPTY }
        if (index != -1) uris[index] = Uri.parse("android.resource://${AppContext.getAppContext().packageName}/${com.myplant.identifier.R.drawable.img_test_photo}")
    }
}
