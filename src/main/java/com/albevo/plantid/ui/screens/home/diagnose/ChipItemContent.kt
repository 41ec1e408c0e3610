/*
 * Binds a label and modifier to ChipItem so a chip can be drawn without arguments.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ChipItemContent(private val label: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        ChipItem(text = label, modifier = modifier)
    }
}
