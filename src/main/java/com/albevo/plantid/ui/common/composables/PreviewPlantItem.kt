/*
 * Shows PlantItem in the IDE preview with sample text and a height of 121.5dp, which equals the
 * 97.5dp image plus 12dp of padding above and below.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun PreviewPlantItem(){
    PlantItem(
        title = "Golden Pothos",
        description = "Epipremnum aureum",
        address = "Living room",
        water = "Every 7 days",
        regularly = "Regularly",
        image = "",modifier= Modifier.height(121.5.dp)
    )
}
