/*
 * Preview body for ChangeNameBottomSheet that follows the same restart-group pattern: flags from
 * the constructor (lowest bit set, then updated) decide whether to skip. When it renders, it
 * passes the sample text "Hello world" and the two printing callbacks.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewChangeNameBottomSheetLambda3(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(222260861)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // The callbacks only print, so any text the sheet passes to them appears on standard
            // output; the remaining arguments are false and null.
            ChangeNameBottomSheet(
                "Hello world",
                PreviewChangeNameBottomSheetLambda1,
                PreviewChangeNameBottomSheetLambda2,
                false,
                null,
                restartComposer,
                200118,
                16,
            )
        }
        // When the scope recomposes, a new instance built with the recomputed flags reruns this
        // same path.
        restartComposer.endRestartGroup()?.updateScope(PreviewChangeNameBottomSheetLambda3(flags))
    }
}
