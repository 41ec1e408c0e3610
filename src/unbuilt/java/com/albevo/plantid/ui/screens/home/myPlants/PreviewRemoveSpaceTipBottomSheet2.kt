package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewRemoveSpaceTipBottomSheet() {
    // This sample has space id 0L and a null onDismiss, which the tip sheet accepts.
    RemoveSpaceTipBottomSheet(
        space = 0L,
        modifier = Modifier,
        onRemove = {},
        onDismiss = null
    )
}
