package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

@Composable
@Preview
private fun PreviewRemoveSpaceBottomSheet() {
    // Passing a bare Modifier leaves the icon with only the 18dp size the sheet adds.
    RemoveSpaceBottomSheet(
        space = PlantSpaceResponse("234", "dsfds", 10, listOf()),
        onRemove = {},
        onDismiss = {},
        modifier = Modifier
    )
}
