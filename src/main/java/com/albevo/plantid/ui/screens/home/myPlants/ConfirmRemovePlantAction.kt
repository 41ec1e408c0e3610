/*
 * Confirms a plant removal by reading the selected reason and the typed text from shared Compose
 * state and passing both to onConfirm.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ConfirmRemovePlantAction(
    private val onConfirm: (String, String) -> Unit,
    private val selectedIndex: MutableIntState,
    private val options: MutableState<List<String>>,
    private val inputText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // An index of -1 means no reason was picked, so the reason passed on is an empty string.
        val selectedReason = if (selectedIndex.intValue != -1) {
            options.value[selectedIndex.intValue]
        } else {
            ""
        }
        onConfirm(selectedReason, inputText.value)
    }
}
