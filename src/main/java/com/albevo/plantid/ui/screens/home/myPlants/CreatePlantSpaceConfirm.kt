/*
 * When invoked, reads nameState at that moment and passes its current value to onConfirm.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState

internal class CreatePlantSpaceConfirm(
    private val onConfirm: (String) -> Unit,
    private val nameState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        onConfirm(nameState.value)
    }
}
