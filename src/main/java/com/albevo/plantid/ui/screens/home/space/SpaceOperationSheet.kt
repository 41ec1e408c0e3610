/*
 * Space screen sheet state: whether the sheet shows and of which type, whether the add-plant popup
 * is open, the chosen space or plant, and trackPage. The defaults show and select nothing.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

data class SpaceOperationSheet(
    val showSheet: Boolean = false,
    val sheetType: SpaceSheetType = SpaceSheetType.Default,
    val addPlantPopup: Boolean = false,
    val selectedSpace: PlantSpaceResponse? = null,
    val selectedPlant: MyPlantsResponse? = null,
    val trackPage: String = ""
)
