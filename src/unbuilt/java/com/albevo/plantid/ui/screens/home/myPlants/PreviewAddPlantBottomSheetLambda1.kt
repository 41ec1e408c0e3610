/*
 * Preview body for AddPlantBottomSheet: it opens a restart group, skips when the recomputed flags
 * are 0 and the composer is skipping, and otherwise shows the sheet with null as each of its first
 * three arguments.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewAddPlantBottomSheetLambda1(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(-2094735826)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            AddPlantBottomSheet(null, null, null, restartComposer, 6, 14)
        }
        // A fresh instance carrying the new flags becomes the block that reruns this preview;
        // nothing is registered when endRestartGroup returns null.
        restartComposer.endRestartGroup()?.updateScope(PreviewAddPlantBottomSheetLambda1(flags))
    }
}
