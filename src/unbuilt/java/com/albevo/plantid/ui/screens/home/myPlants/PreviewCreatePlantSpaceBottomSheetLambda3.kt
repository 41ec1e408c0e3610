/*
 * Preview body for CreatePlantSpaceBottomSheet: it shows the sample text "Hello world", the two
 * printing callbacks, null and a FocusRequester. It uses the same restart-group pattern as the
 * other previews: skip on zero flags while skipping, and re-register with the recomputed flags
 * afterwards.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewCreatePlantSpaceBottomSheetLambda3(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(-154401439)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // A new FocusRequester is constructed on every pass that is not skipped, so
            // recompositions do not share one instance.
            val focusRequester = FocusRequester()
            CreatePlantSpaceBottomSheet(
                "Hello world",
                PreviewCreatePlantSpaceBottomSheetLambda1,
                PreviewCreatePlantSpaceBottomSheetLambda2,
                null,
                focusRequester,
                restartComposer,
                197046,
                8,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(PreviewCreatePlantSpaceBottomSheetLambda3(flags))
    }
}
