/*
 * Keeps the uiState, onSelect and flags of a HarvestTab call so that invoking it with a Composer
 * runs HarvestTab again with them.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda: re-runs HarvestTab when its scope is recomposed.
internal class HarvestTabContent(
    private val changed: Int,
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Bit 0x1 is set on the stored flags first, so 0x4 turns into 0x5.
        HarvestTab(uiState = uiState, onSelect = onSelect, composer = composer, changed = updateChangedFlags(changed or 0x1))
    }
}
