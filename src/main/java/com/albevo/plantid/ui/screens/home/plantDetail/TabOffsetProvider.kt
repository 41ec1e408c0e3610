/*
 * Returns the held IntOffset state's current value, read anew on every call; the density is
 * ignored.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class TabOffsetProvider(private val offsetState: State<IntOffset>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return offsetState.value
    }
}
