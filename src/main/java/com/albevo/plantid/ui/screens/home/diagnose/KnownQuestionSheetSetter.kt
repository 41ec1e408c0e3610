/*
 * Function object that stores a given space operation sheet in the shared state holder, replacing
 * whatever sheet was held before.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet

class KnownQuestionSheetSetter(
    private val state: MutableState<SpaceOperationSheet?>,
) : Function1<SpaceOperationSheet, Unit> {
    override fun invoke(p1: SpaceOperationSheet) {
        state.value = p1
    }
}
