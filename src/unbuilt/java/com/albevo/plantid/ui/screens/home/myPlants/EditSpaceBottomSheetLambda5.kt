/*
 * Calls EditSpaceBottomSheet again with the five captured arguments and the given composer. The
 * first flag word is changedFlags with its lowest bit set, then passed through updateChangedFlags;
 * changedFlags2 is passed through unchanged.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EditSpaceBottomSheetLambda5(
    private val plantSpace: PlantSpaceResponse,
    private val onEditClick: () -> Unit,
    private val onChangeNameClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument of invoke is never read; both flag words come from the constructor.
        EditSpaceBottomSheet(
            plantSpace,
            onEditClick,
            onChangeNameClick,
            onRemoveClick,
            onConfirmClick,
            composer,
            updateChangedFlags(changedFlags or 0x00000001),
            changedFlags2,
        )
    }
}
