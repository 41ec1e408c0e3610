/*
 * Content lambda that shows unsorted option cards for uiState with no modifier and forwards card
 * clicks to onClick. When the masked flags equal 2 and the composer is skipping, it skips its
 * group instead.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer

internal class HarvestTabOptionCards(
    private val dirty: Int,
    private val uiState: PlantDetailUiState,
    private val onClick: (CareDetailData) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags are dirty shifted left 3, masked with 0x380, then ORed with 0x1006. For
            // example, dirty 0x30 gives 0x180 and then 0x1186.
            optionsCards(
                sort = false,
                modifier = null,
                onClick = onClick,
                uiState = uiState,
                composer = composer,
                changed = ((dirty shl 3) and 0x380) or 0x1006,
            )
        }
    }
}
