/*
 * Reopens the add-to-space sheet for a plant saved as pending in the local app state, then clears
 * that pending code.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.toMyPlantsResponse
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceSheetType
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

fun addPendingPlantToSpace(
    scope: CoroutineScope,
    appState: PlantIdAppState?,
    planDetailState: State<PlantDetailUiState>,
    addToSpaceState: MutableState<Boolean>,
    sheetState: MutableState<SpaceOperationSheet?>
) {
    val appLocalState = UserDataHelper.loadAppLocalState(scope)
    // Opens the sheet only when the stored code is non-empty, equals the shown plant's code and
    // the add flag is set; Elvis binds tighter than ==.
    if (appLocalState.lastAddPlantCode != "" && appLocalState.lastAddPlantCode == planDetailState.value.plantDetail?.plantCode ?: "" && addToSpaceState.value) {
        val plantEntity = planDetailState.value.plantDetail
        val myPlantsResponse = plantEntity?.let { plantOutside ->
            val plantResponse = plantOutside.toEntity().toMyPlantsResponse()
            plantResponse
        }
        // If any part of the route chain is unset, toString() turns it into the text "null".
        sheetState.value = SpaceOperationSheet(
            showSheet = true,
            sheetType = SpaceSheetType.AddPlantToSpace,
            selectedPlant = myPlantsResponse,
            trackPage = appState?.navController?.currentBackStackEntry?.destination?.route.toString()
        )
    }
    // Runs on both paths, so a pending code is consumed at most once.
    UserDataHelper.saveAppLocalState(scope, state = appLocalState.copy(lastAddPlantCode = ""))
}
