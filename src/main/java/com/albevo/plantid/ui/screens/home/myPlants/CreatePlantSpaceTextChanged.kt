/*
 * Stores each new text into textState before calling onValueChange, so the callback already sees
 * the updated state.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState

internal class CreatePlantSpaceTextChanged(
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(tmpText: String) {
        textState.value = tmpText
        onValueChange(tmpText)
    }
}
