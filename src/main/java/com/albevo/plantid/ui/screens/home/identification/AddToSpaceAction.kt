/*
 * Handles the add-to-space click on the identification result. When showTipsSheet is set it
 * navigates to the take-photo guide with its tips sheet and stops. Otherwise it converts the
 * identified plant and writes a new sheet state that opens the add-plant-to-space popup.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.toMyPlantsResponse
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceSheetType

class AddToSpaceAction(
    private val showTipsSheet: Boolean,
    private val appState: PlantIdAppState?,
    private val viewState: State<IdentificationViewState>,
    private val sheetState: MutableState<SpaceOperationSheet>,
) : () -> Unit {
    override fun invoke() {
        // The early return keeps the sheet from opening while the tips guide is wanted. With a
        // null appState this branch does nothing at all.
        if (showTipsSheet) {
            appState?.popUpAndNavigate("guide/take_photo?showTipsSheet=true")
            return
        }
        // selectedPlant is null when no plant has been identified yet.
        val myPlantsResponse = viewState.value.plant?.toMyPlantsResponse()
        sheetState.value = SpaceOperationSheet(
            showSheet = true,
            sheetType = SpaceSheetType.AddPlantToSpace,
            addPlantPopup = true,
            selectedPlant = myPlantsResponse,
            // Route of the current screen, "null" when it is unknown
            trackPage = appState?.navController?.currentBackStackEntry?.destination?.route.toString(),
        )
    }
}
