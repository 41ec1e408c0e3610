/*
 * Shows RemovePlantBottomSheet in the IDE preview with a placeholder name and callbacks that do
 * nothing.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewRemovePlantBottomSheet() {
    RemovePlantBottomSheet(
        name = "xxx",
        onClick = {},
        onClose = {}
    )
}
