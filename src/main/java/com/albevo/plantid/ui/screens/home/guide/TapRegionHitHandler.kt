/*
 * Runs the callback only when a tap falls inside the region currently held in the shared state.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.graphics.Region

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TapRegionHitHandler(
    private val onHit: () -> Unit,
    private val regionState: MutableState<Region>
) :
    Function1<Offset, Unit> {

    override fun invoke(position: Offset) {
        // Coordinates are truncated toward zero, so a tap at (12.9, 40.2) is tested as pixel (12,
        // 40).
        if (regionState.value.contains(position.x.toInt(), position.y.toInt())) {
            onHit.invoke()
        }
    }
}
