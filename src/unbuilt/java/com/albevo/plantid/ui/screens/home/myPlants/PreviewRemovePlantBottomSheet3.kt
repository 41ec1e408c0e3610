package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewRemovePlantBottomSheet() {
    // This passes null for onDismiss because that callback is nullable.
    RemovePlantBottomSheet(
        title = "xxx",
        onRemove = {},
        onCancel = {},
        onDismiss = null
    )
}
