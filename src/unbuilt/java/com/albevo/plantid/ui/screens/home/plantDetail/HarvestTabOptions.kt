/*
 * Content lambda that shows the fruiting requirement cards for uiState with no modifier and sends
 * selections to onSelect. It skips its group when the masked flags equal 2 and the composer is
 * skipping.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer

internal class HarvestTabOptions(
    private val dirty: Int,
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags are (dirty shl 3) and 0x380, ORed with 0x40. For example, dirty 0x70 gives
            // 0x380 and then 0x3C0.
            fruitingRequirementsCards(
                modifier = null,
                uiState = uiState,
                onSelect = onSelect,
                composer = composer,
                changed = ((dirty shl 3) and 0x380) or 0x40,
            )
        }
    }
}
