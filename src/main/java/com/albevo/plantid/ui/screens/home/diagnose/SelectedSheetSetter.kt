/*
 * Callback that stores the chosen sheet in the shared selectedSheet state, so composables reading
 * that state recompose with the new value.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet

internal class SelectedSheetSetter (
    private val selectedSheet: MutableState<SpaceOperationSheet>
) : Function1<SpaceOperationSheet, Unit> {
    override operator fun invoke(spaceOperationSheet: SpaceOperationSheet) {
        selectedSheet.value = spaceOperationSheet
    }
}
