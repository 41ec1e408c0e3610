/*
 * Stores the uiState, onSelect and flags of an OutDoorCares call so that invoking it with a
 * Composer runs OutDoorCares again with them.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda: re-runs OutDoorCares when its scope is recomposed.
internal class OutDoorCaresContent(
    private val changed: Int,
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Arguments are passed by position as uiState, onSelect, composer, flags. Changed 0x2
        // becomes 0x3 before updateChangedFlags.
        OutDoorCares(uiState, onSelect, composer, updateChangedFlags(changed or 0x1))
    }
}
