/*
 * Callback that stores each text it receives into the wrapped Compose state.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState

internal class InputTextChangeAction(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
