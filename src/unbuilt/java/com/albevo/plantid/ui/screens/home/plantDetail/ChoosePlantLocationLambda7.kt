/*
 * Keeps the state, index, onChange, the optional onSelect and the flags from a ChoosePlantLocation
 * call. A Composer invokes it to run that call again unchanged.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda: re-runs ChoosePlantLocation when its scope is recomposed.
internal class ChoosePlantLocationLambda7(
    private val state: PlantDetailUiState,
    private val index: Int,
    private val onChange: (Int) -> Unit,
    private val onSelect: ((Int) -> Unit)?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The saved flags have bit 0x1 added before updateChangedFlags, so 0x10 becomes 0x11.
        ChoosePlantLocation(state, index, onChange, onSelect, composer, updateChangedFlags(changed or 0x1))
    }
}
