/*
 * Watches the shared photo URI list and, once its first slot holds a photo, saves that the camera
 * has been opened and reports the result through onResult.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scanResultEffect(
    uris: SnapshotStateList<Uri>,
    onResult: (String, Boolean, Boolean) -> Unit,
    enableTwoImage: MutableState<Boolean>
) {
    // snapshotFlow emits again on each later distinct change to the list, so the save and onResult
    // run again for every change while the first slot stays filled.
    snapshotFlow { uris.toList() }
        .collect {
            if (uris.first() != Uri.EMPTY) {
                // In two-image mode onResult gets an empty string; otherwise it gets a JSON array
                // of every URI string, including any empty slots.
                if (enableTwoImage.value) {
                    UserDataHelper.saveAppLocalState(
                        this,
                        UserDataHelper.loadAppLocalState(this).copy(firstOpenCamera = false)
                    )
                    onResult("", enableTwoImage.value, true)
                } else {
                    UserDataHelper.saveAppLocalState(
                        this,
                        UserDataHelper.loadAppLocalState(this).copy(firstOpenCamera = false)
                    )
                    val uriString = Gson().toJson(uris.toList().map { it.toString() })
                    onResult(uriString, enableTwoImage.value, true)
                }
            }
        }
}
