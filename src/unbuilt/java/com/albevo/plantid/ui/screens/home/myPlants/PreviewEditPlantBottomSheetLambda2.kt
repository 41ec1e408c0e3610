/*
 * Preview body for EditPlantBottomSheet: it renders samplePlant with the shared no-op callback as
 * the third argument and null elsewhere. It skips when the recomputed flags are 0 and the composer
 * is skipping, and otherwise renders the sheet.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.albevo.plantid.data.model.samplePlant
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewEditPlantBottomSheetLambda2(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(1476493643)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            EditPlantBottomSheet(
                samplePlant,
                null,
                PreviewEditPlantBottomSheetLambda1,
                null,
                null,
                restartComposer,
                3078,
                52,
            )
        }
        // A new instance holding the recomputed flags is registered as the recompose block; if
        // endRestartGroup returns null, nothing is registered.
        restartComposer.endRestartGroup()?.updateScope(PreviewEditPlantBottomSheetLambda2(flags))
    }
}
