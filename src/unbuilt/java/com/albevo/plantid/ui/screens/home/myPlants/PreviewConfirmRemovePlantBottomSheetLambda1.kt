/*
 * Preview body for ConfirmRemovePlantBottomSheet with null as both of its leading arguments. It
 * opens a restart group, skips when the recomputed flags are 0 and the composer is skipping, and
 * re-registers a new instance with those flags when the group ends.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewConfirmRemovePlantBottomSheetLambda1(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(1646478321)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ConfirmRemovePlantBottomSheet(null, null, restartComposer, 6, 6)
        }
        restartComposer.endRestartGroup()?.updateScope(PreviewConfirmRemovePlantBottomSheetLambda1(flags))
    }
}
