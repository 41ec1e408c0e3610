/*
 * Installs tap detection on a pointer input scope and hands each tap position to a
 * TapRegionHitHandler, which calls onHit only for taps inside the shared region; detect stays
 * suspended while detection runs.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.graphics.Region

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapToIdentifyDetector(
    private val onHit: () -> Unit,
    private val regionState: MutableState<Region>
) {

    suspend fun detect(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = TapRegionHitHandler(onHit, regionState))
    }

}
