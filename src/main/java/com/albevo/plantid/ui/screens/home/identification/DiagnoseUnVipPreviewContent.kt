/*
 * Previews DiagnoseUnVipScreen inside PlantIdTheme with an empty string and two lambdas that do
 * nothing, so taps have no effect.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.ui.theme.PlantIdTheme

@Preview(showBackground = true)
@Composable
private fun DiagnoseUnVipPreview() {
    PlantIdTheme(false) {
        DiagnoseUnVipScreen("", {}, {})
    }
}
