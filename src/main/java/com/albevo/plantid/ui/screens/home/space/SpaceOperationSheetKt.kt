/*
 * Shows one step of a bottom-sheet flow for managing plant spaces and the plants in them, chosen
 * by sheetParams.sheetType and drawn only while showSheet is true. The caller owns the
 * SpaceOperationSheet value, and every sheet callback reports the next state through updateParams.
 * A callback either copies the current params with a new sheetType, which keeps selectedSpace and
 * selectedPlant for the next step, or passes a fresh SpaceOperationSheet() to reset them. Changes
 * to data go through SpaceViewModel, whose uiState supplies the space list used by the chooser
 * sheets.
 */
package com.albevo.plantid.ui.screens.home.space

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.home.myPlants.AddPlantBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.ChangeNameBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.ChooseSpaceBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.ConfirmRemovePlantBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.CreatePlantSpaceBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.EditPlantBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.EditSpaceBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.RemovePlantBottomSheet
import com.albevo.plantid.ui.screens.home.myPlants.RemoveSpaceBottomSheet
import kotlinx.coroutines.delay

/**
 * The flow keeps no copy of which sheet is open, so the caller must feed each value given to
 * updateParams back in as sheetParams, or later callbacks will act on stale params.
 */
@Composable
fun SpaceOperationFlow(
    plantIdAppState: PlantIdAppState,
    sheetParams: SpaceOperationSheet,
    viewModel: SpaceViewModel,
    updateParams: (SpaceOperationSheet) -> Unit
) {
    // 从 SpaceViewModel 获取状态
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // 确保空间列表已加载
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it reads uiState once, when the flow first enters
        // composition. A list that becomes empty later does not trigger another load.
        if (uiState.spaces.isEmpty()) {
            viewModel.selectAllSpace()
        }
    }
    // The FocusRequester is remembered at flow level, so the same instance lasts across sheet-type
    // changes; only the CreateSpace branch uses it.
    val focusRequester = remember { FocusRequester() }
    // Even while showSheet is false the load effect above has already run; only the sheets are
    // skipped.
    if (sheetParams.showSheet) {
        // RemoveSpace and ChangeSpaceName draw nothing when this is null. EditSpace passes the
        // field on even when it is null.
        val selectedSpace = sheetParams.selectedSpace
        when (sheetParams.sheetType) {

            // The change-name and remove callbacks copy the params, so the next sheet receives the
            // same selectedSpace.
            SpaceSheetType.EditSpace -> {
                EditSpaceBottomSheet(
                    plantSpace = sheetParams.selectedSpace,
                    closeOnClick = { updateParams(SpaceOperationSheet()) },
                    onChangeNameClick = {
                        updateParams(
                            sheetParams.copy(sheetType = SpaceSheetType.ChangeSpaceName),
                        )
                    },
                    onRemoveClick = {
                        updateParams(
                            sheetParams.copy(
                                sheetType = SpaceSheetType.RemoveSpace,
                            )
                        )
                    },
                )
            }

            // deleteSpace gets the space's code and name, and the flow resets straight after the
            // call without waiting for any result.
            SpaceSheetType.RemoveSpace -> {
                selectedSpace?.let {
                    RemoveSpaceBottomSheet(
                        space = it,
                        onClick = {
                            viewModel.deleteSpace(it.code, it.name)
                            updateParams(SpaceOperationSheet())
                        },
                        onClose = { updateParams(SpaceOperationSheet()) },
                    )
                }
            }

            SpaceSheetType.ChangeSpaceName -> {
                selectedSpace?.let {
                    // The sheet starts from the current name. Only confirm or dismiss change the state.
                    ChangeNameBottomSheet(
                        text = it.name,
                        btnOnClick = { newName ->
                            viewModel.updateSpaceName(it, newName)
                            updateParams(SpaceOperationSheet())
                        },
                        onDismiss = { updateParams(SpaceOperationSheet()) },
                    )
                }

            }

            // The effect lives inside this branch, so it leaves composition when sheetType changes
            // and runs again each time CreateSpace is shown. It waits 300 ms before asking for
            // focus.
            SpaceSheetType.CreateSpace -> {
                // 当 CreateSpace 弹窗展示时，自动请求焦点
                LaunchedEffect(Unit) {
                    delay(300)
                    focusRequester.requestFocus()
                }
                // After addSpace the flow resets to defaults. It does not return to the chooser
                // sheet that CreateSpace may have been opened from.
                CreatePlantSpaceBottomSheet(
                    text = "",
                    btnOnClick = { newName ->
                        viewModel.addSpace(newName)
                        updateParams(SpaceOperationSheet())
                    },
                    onDismiss = { updateParams(SpaceOperationSheet()) },
                    focusRequester = focusRequester
                )
            }

            SpaceSheetType.SpaceRemovePlant -> {
                // With no selected plant the sheet shows an empty name, and the flow can still
                // move on to the reason step.
                val plantName = sheetParams.selectedPlant?.name ?: ""
                RemovePlantBottomSheet(
                    name = plantName,
                    onClick = {
                        updateParams(
                            sheetParams.copy(
                                sheetType = SpaceSheetType.SpaceRemovePlantReason,
                            )
                        )
                    },
                    onClose = { updateParams(SpaceOperationSheet()) },
                )
            }

            // The remark joins both inputs with one space: reason "Died" and description "too dry"
            // give "Died too dry", while an empty description gives "Died " with a trailing space.
            // With no selected plant nothing is deleted, but the flow still resets.
            SpaceSheetType.SpaceRemovePlantReason -> {
                ConfirmRemovePlantBottomSheet(
                    onConfirm = { selectedReason, describeReason ->
                        sheetParams.selectedPlant?.let {plant->

                            val removeReason = "$selectedReason $describeReason"
                            // The space code and name come from the plant record itself, not from
                            // selectedSpace.
                            val spaceCode = plant.spaceCode
                            val spaceName = plant.spaceName

                            // === 这里是“移除” ===
                            viewModel.deleteMyPlant(
                                recordId = plant.id,
                                plantId = plant.plantId,
                                spaceCode = spaceCode,
                                spaceName = spaceName,
                                remark = removeReason
                            )
                        }
                        updateParams(SpaceOperationSheet())
                    },
                    onDismiss = { updateParams(SpaceOperationSheet()) }
                )
            }

            // The two navigation actions leave the params unchanged. Dismissing only copies with
            // showSheet = false, so sheetType and the selections stay in the caller's state,
            // unlike most other branches, which reset.
            SpaceSheetType.AddPlant -> {
                AddPlantBottomSheet(
                    firstAction = {
                        plantIdAppState.navigateTo("identify/take_photo")
                    },
                    secondAction = {
                        plantIdAppState.clearAndNavigate("search")
                    },
                    onDismiss = {
                        updateParams(sheetParams.copy(showSheet = false))
                    }
                )
            }

            // EditPlant receives selectedPlant even when it is null. Both onward steps copy the
            // params, so ChangePlantSpace and SpaceRemovePlant see the same plant.
            SpaceSheetType.EditPlant -> {
                EditPlantBottomSheet(
                    plant = sheetParams.selectedPlant,
                    closeOnClick = {
                        updateParams(SpaceOperationSheet())
                    },
                    onChangeSpace = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.ChangePlantSpace))
                    },
                    onRemove = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.SpaceRemovePlant))
                    }
                )
            }

            SpaceSheetType.ChangePlantSpace -> {
                // Each chooser branch remembers its own list state, so the scroll position does
                // not carry over when switching between branches or sheet types.
                val spaceListState = rememberLazyListState()
                ChooseSpaceBottomSheet(
                    closeOnClick = {
                        updateParams(SpaceOperationSheet())
                    },
                    createSpaceOnClick = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.CreateSpace))
                    },
                    modifier = Modifier,
                    onSpaceSelected = { space ->
                        val plant = sheetParams.selectedPlant
                        if (plant == null || plant.spaceCode == space.code) {
                            // If there is no plant, or the picked space is the one the plant is
                            // already in, the flow closes without calling the ViewModel.
                            updateParams(SpaceOperationSheet())
                        } else {
                            // The sheet is hidden before changePlantSpace is called, and the
                            // params are reset to defaults right after it. Because successCallback
                            // is empty, nothing in this flow waits for the move to finish.
                            updateParams(sheetParams.copy(showSheet = false))
                            val plantRecordId = plant.id
                            viewModel.changePlantSpace(
                                plantRecordId = plantRecordId,
                                plantId = plant.plantId,
                                oldSpaceCode = plant.spaceCode,
                                spaceCode = space.code,
                                spaceName = space.name,
                                successCallback = { }
                            )
                            updateParams(SpaceOperationSheet())
                        }
                    },
                    onSpaceAction = { space ->
                        updateParams(SpaceOperationSheet(
                            showSheet = true,
                            sheetType = SpaceSheetType.EditSpace,
                            selectedSpace = space
                        ))
                    },
                    spaces = uiState.spaces,
                    listState = spaceListState
                )
            }

            // This branch uses the same chooser, but the picked space is where the selected plant
            // gets added. There is no check against the plant's current space here.
            SpaceSheetType.AddPlantToSpace -> {
                val spaceListState = rememberLazyListState()
                ChooseSpaceBottomSheet(
                    closeOnClick = {
                        updateParams(SpaceOperationSheet())
                    },
                    createSpaceOnClick = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.CreateSpace))
                    },
                    modifier = Modifier,
                    onSpaceSelected = { space ->
                       val plant = sheetParams.selectedPlant
                        if (plant == null){
                            // Without a selected plant there is nothing to add, so the flow
                            // resets.
                            updateParams(
                                SpaceOperationSheet()
                            )
                        }else {
                            // This branch only hides the sheet via copy and never resets, so
                            // sheetType, selectedPlant, addPlantPopup and trackPage stay in the
                            // caller's state after the add.
                            updateParams(sheetParams.copy(showSheet = false))
                            val plantID = plant.plantId
                            val plantCode = plant.plantCode
                            // addPlantPopup and trackPage are passed on unchanged to addMyPlants:
                            // the plant code opens my_plant/{id}, trackPage is the paywall's
                            // fromPage when the plant quota is reached.
                            val fromPopup = sheetParams.addPlantPopup
                            val trackPage = sheetParams.trackPage

                            // The whole picked space object is passed as response, and
                            // plantIdAppState is passed in as well, so the ViewModel receives the
                            // app state for any navigation it does.
                            viewModel.addMyPlants(
                                plantId = plantID,
                                plantName = plant.name,
                                response = space,
                                showSuccess = fromPopup,
                                detailId = plantCode,
                                target = trackPage,
                                appState = plantIdAppState
                            )
                        }
                    },
                    onSpaceAction = { space ->
                        updateParams(SpaceOperationSheet(
                            showSheet = true,
                            sheetType = SpaceSheetType.EditSpace,
                            selectedSpace = space
                        ))
                    },
                    spaces = uiState.spaces,
                    listState = spaceListState
                )
            }

            else -> {}
        }
    }
}
