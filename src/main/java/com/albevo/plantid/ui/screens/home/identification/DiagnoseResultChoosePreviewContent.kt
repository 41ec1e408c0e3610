/*
 * Renders IdentificationResultChooseScreen in a Compose tooling preview inside PlantIdTheme, with
 * system bars shown and a fixed background color.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.ui.theme.PlantIdTheme

@Preview(showBackground = true, backgroundColor = 0xFFE5EEF8, showSystemUi = true)
@Composable
private fun DiagnoseResultChoosePreview() {
    PlantIdTheme(false) {
        // viewModel() builds the ViewModel type that the screen parameter expects, using the
        // default factory.
        IdentificationResultChooseScreen(viewModel = viewModel())
    }
}
