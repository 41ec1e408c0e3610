/*
 * Preview body that wraps the shared content previewChooseSpaceContent in PlantIdTheme, with false
 * as the theme's first argument. It skips the whole body when the recomputed flags are 0 and the
 * composer is skipping, and it re-registers itself with those flags when the restart group ends.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.albevo.plantid.ui.theme.PlantIdTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PreviewChooseSpaceBottomSheetLambda1(
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val flags = updateChangedFlags(changedFlags or 0x00000001)
        val restartComposer = composer.startRestartGroup(-1960470947)
        if (flags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // The content comes from a shared singleton rather than a new lambda, so every pass
            // hands the theme the same instance.
            PlantIdTheme(
                false,
                `ComposableSingletons$MyPlantsBottomSheetsKt`.previewChooseSpaceContent,
                restartComposer,
                48,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(PreviewChooseSpaceBottomSheetLambda1(flags))
    }
}
