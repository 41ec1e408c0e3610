/*
 * Holds the app state, diagnose flag and photo list so a composable invoke can render
 * CameraScreen.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.albevo.plantid.PlantIdAppState

private class CameraContent(
    private val appState: PlantIdAppState,
    private val isDiagnose: Boolean,
    private val photos: SnapshotStateList<Uri>
) {
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        CameraScreen(
            appState,
            isDiagnose,
            paddingValues,
            photos
        )
    }
}
