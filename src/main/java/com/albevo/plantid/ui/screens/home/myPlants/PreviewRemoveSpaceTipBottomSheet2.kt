package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewRemoveSpaceTipBottomSheet() {
    // This sample has a count of 0L and leaves onCancel at its default.
    RemoveSpaceTipBottomSheet(
        num = 0L,
        modifier = Modifier,
        onClick = {}
    )
}
