/*
 * Callback that writes the passed sheet into a nullable Compose state; it only stores non-null
 * sheets, so it never clears that state.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet

internal class IdentificationDetailSheetSetter(
    private val sheetState: MutableState<SpaceOperationSheet?>
) : Function1<SpaceOperationSheet, Unit> {
    override fun invoke(sheet: SpaceOperationSheet) {
        sheetState.value = sheet
    }
}
