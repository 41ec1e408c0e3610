/*
 * Renders RemoveSpaceBottomSheet for the IDE preview with a sample space that holds an empty list.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

@Composable
@Preview
private fun PreviewRemoveSpaceBottomSheet() {
    // Both callbacks are no-ops, so taps in the preview change nothing.
    RemoveSpaceBottomSheet(
        space = PlantSpaceResponse("234", "dsfds", 10, listOf()),
        onClick = {},
        onClose = {},
        modifier = Modifier
    )
}
