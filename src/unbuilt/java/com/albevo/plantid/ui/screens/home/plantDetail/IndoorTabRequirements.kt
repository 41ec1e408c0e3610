/*
 * Content lambda that shows plant requirement cards built from uiState's climate, season care and
 * cares plus the repot entry of careVideo, and sends selections to onSelect. When the masked flags
 * equal 2 and the composer is skipping, it skips its group instead.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.albevo.plantid.ui.screens.home.identification.plantRequirementCards

internal class IndoorTabRequirements(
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
            // repotCare is null whenever careVideo is null. Flags are (dirty shl 12) and 0x70000,
            // ORed with 0x8006, so dirty 0x70 gives 0x70000 and then 0x78006.
            plantRequirementCards(
                modifier = Modifier,
                climate = uiState.climate,
                seasonalityCare = uiState.seasonCare,
                repotCare = uiState.careVideo?.repot,
                cares = uiState.cares,
                onSelect = onSelect,
                composer = composer,
                changed = ((dirty shl 12) and 0x70000) or 0x8006,
            )
        }
    }
}
