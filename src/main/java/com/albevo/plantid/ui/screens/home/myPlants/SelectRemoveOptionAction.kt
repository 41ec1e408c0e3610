/*
 * Callback bound to one option index that marks that index as selected in the shared state when it
 * is invoked.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableIntState

internal class SelectRemoveOptionAction(
    private val index: Int,
    private val selectedIndexState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectedIndexState.intValue = index
    }
}
