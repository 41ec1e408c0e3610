/*
 * Draws the moon tips section from a State holder. Reading value inside composition makes the
 * section redraw whenever the view model publishes new tips.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CaresTabMoonTips(
    private val moonTipsState: State<MoonTipsUiState>
) {
    @Composable
    operator fun invoke() {
        MoonTips(modifier = Modifier.padding(horizontal = 15.dp), response = moonTipsState.value.moonTips)
    }
}
