/*
 * Opens the shared space sheet in add-plant-to-space mode by replacing the sheet state with a new
 * SpaceOperationSheet built from the loaded plant and the current route.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.toMyPlantsResponse
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceSheetType

class AddPlantToSpaceAction(
    private val sheetState: MutableState<SpaceOperationSheet?>,
    private val uiState: State<PlantDetailUiState>,
    private val appState: PlantIdAppState?
) : () -> Unit {

    /**
     * 当操作被触发时，此方法会被调用。
     */
    override fun invoke() {
        sheetState.value = SpaceOperationSheet(
            showSheet = true,
            sheetType = SpaceSheetType.AddPlantToSpace,
            selectedPlant = uiState.value.plantDetail?.run {
                this.toEntity().toMyPlantsResponse()
            },
            trackPage = appState?.navController?.currentBackStackEntry?.destination?.route.toString()
        )
    }
}
