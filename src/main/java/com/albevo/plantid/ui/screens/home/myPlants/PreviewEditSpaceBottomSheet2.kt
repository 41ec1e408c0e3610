package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

@Composable
@Preview
private fun PreviewEditSpaceBottomSheet() {
    // The sample space has an empty list and the close callback does nothing.
    EditSpaceBottomSheet(
        plantSpace = PlantSpaceResponse("1", "Name", 0, listOf()),
        closeOnClick = {},
    )
}
