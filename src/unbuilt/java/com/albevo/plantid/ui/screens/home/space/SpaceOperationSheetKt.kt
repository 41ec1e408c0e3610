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
 * Shows at most one bottom sheet, chosen by sheetParams.sheetType. Sheets never change state
 * themselves: each move to another sheet or reset goes through updateParams, either as a copy of
 * sheetParams or as a fresh SpaceOperationSheet().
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
        // This runs once when the flow enters composition and reads the state at that moment. If
        // the space list is really empty, it is requested again on every entry.
        if (uiState.spaces.isEmpty()) {
            viewModel.selectAllSpace()
        }
    }
    // Remembered outside the sheet branches so the same requester lives across sheet switches.
    // Only the CreateSpace sheet attaches it.
    val focusRequester = remember { FocusRequester() }
    if (sheetParams.showSheet) {
        val selectedSpace = sheetParams.selectedSpace
        // Any sheet type not listed here draws nothing.
        when (sheetParams.sheetType) {

            SpaceSheetType.EditSpace -> {
                EditSpaceBottomSheet(
                    selectedSpace = sheetParams.selectedSpace,
                    onDismiss = { updateParams(SpaceOperationSheet()) },
                    onEnterSpace = { updateParams(SpaceOperationSheet()) },
                    onEditName = {
                        updateParams(
                            sheetParams.copy(sheetType = SpaceSheetType.ChangeSpaceName),
                        )
                    },
                    onDeleteSpace = {
                        updateParams(
                            sheetParams.copy(
                                sheetType = SpaceSheetType.RemoveSpace,
                            )
                        )
                    },
                )
            }

            SpaceSheetType.RemoveSpace -> {
                // Without a selected space no sheet is drawn, though showSheet stays true.
                selectedSpace?.let {
                    RemoveSpaceBottomSheet(
                        space = it,
                        onConfirm = {
                            viewModel.deleteSpace(it.code, it.name)
                            updateParams(SpaceOperationSheet())
                        },
                        onCancel = { updateParams(SpaceOperationSheet()) },
                    )
                }
            }

            SpaceSheetType.ChangeSpaceName -> {
                selectedSpace?.let {
                    // Dismissal is ignored here. Only confirm or back change the state.
                    ChangeNameBottomSheet(
                        oldName = it.name,
                        onDismiss = {},
                        onConfirmName = { newName ->
                            viewModel.updateSpaceName(it, newName)
                            updateParams(SpaceOperationSheet())
                        },
                        onBack = { updateParams(SpaceOperationSheet()) },
                    )
                }

            }

            // Saving resets the whole state, so coming here from a space chooser does not return
            // to it, and the pending plant is dropped.
            SpaceSheetType.CreateSpace -> {
                // 当 CreateSpace 弹窗展示时，自动请求焦点
                LaunchedEffect(Unit) {
                    // Focus is requested only after 300 ms so the newly composed sheet has time to
                    // attach the requester. Requesting focus on an unattached requester throws.
                    // The effect restarts each time this branch re-enters composition.
                    delay(300)
                    focusRequester.requestFocus()
                }
                CreatePlantSpaceBottomSheet(
                    currentName = "",
                    onSave = { newName ->
                        viewModel.addSpace(newName)
                        updateParams(SpaceOperationSheet())
                    },
                    onBack = { updateParams(SpaceOperationSheet()) },
                    focusRequester = focusRequester
                )
            }

            SpaceSheetType.SpaceRemovePlant -> {
                // A missing plant shows an empty name rather than skipping the sheet.
                val plantName = sheetParams.selectedPlant?.plantName ?: ""
                RemovePlantBottomSheet(
                    plantName = plantName,
                    onConfirm = {
                        updateParams(
                            sheetParams.copy(
                                sheetType = SpaceSheetType.SpaceRemovePlantReason,
                            )
                        )
                    },
                    onCancel = { updateParams(SpaceOperationSheet()) },
                )
            }

            // The reason is the choice and the description joined by one space. "Dead" and "" give
            // "Dead " with a trailing space. With no selected plant nothing is deleted, but the
            // sheet still resets.
            SpaceSheetType.SpaceRemovePlantReason -> {
                ConfirmRemovePlantBottomSheet(
                    onConfirm = { selectedReason, describeReason ->
                        sheetParams.selectedPlant?.let {plant->

                            val removeReason = "$selectedReason $describeReason"
                            // Space code and name come from the plant record, not from
                            // selectedSpace.
                            val spaceCode = plant.spaceCode
                            val spaceName = plant.spaceName

                            // === 这里是“移除” ===
                            viewModel.deleteMyPlant(
                                recordId = plant.recordId,
                                plantId = plant.plantId,
                                spaceCode = spaceCode,
                                spaceName = spaceName,
                                remark = removeReason
                            )
                        }
                        updateParams(SpaceOperationSheet())
                    },
                    onCancel = { updateParams(SpaceOperationSheet()) }
                )
            }

            // Cancel keeps the rest of sheetParams and only hides the sheet. The navigation
            // callbacks leave the sheet state untouched.
            SpaceSheetType.AddPlant -> {
                AddPlantBottomSheet(
                    onIdentifyPlant = {
                        plantIdAppState.navigateTo("identify/take_photo")
                    },
                    onManualSearch = {
                        plantIdAppState.clearAndNavigate("search")
                    },
                    onCancel = {
                        updateParams(sheetParams.copy(showSheet = false))
                    }
                )
            }

            SpaceSheetType.EditPlant -> {
                EditPlantBottomSheet(
                    selectedPlant = sheetParams.selectedPlant,
                    onDismiss = {
                        updateParams(SpaceOperationSheet())
                    },
                    onEnterSpace = {
                        updateParams(SpaceOperationSheet())
                    },
                    onChangeSpace = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.ChangePlantSpace))
                    },
                    onRemoveFromSpace = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.SpaceRemovePlant))
                    }
                )
            }

            SpaceSheetType.ChangePlantSpace -> {
                // The scroll state lives only in this branch, so scroll position is lost when the
                // sheet type changes.
                val spaceListState = rememberLazyListState()
                ChooseSpaceBottomSheet(
                    onDismiss = {
                        updateParams(SpaceOperationSheet())
                    },
                    onCreateNewSpace = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.CreateSpace))
                    },
                    modifier = Modifier,
                    onSpaceSelected = { space ->
                        val plant = sheetParams.selectedPlant
                        if (plant == null || plant.spaceCode == space.code) {
                            // Picking the plant's current space, or having no plant, closes
                            // without a request.
                            updateParams(SpaceOperationSheet())
                        } else {
                            // The first update hides the sheet before the request starts. The
                            // reset at the end is the final state, and successCallback does
                            // nothing.
                            updateParams(sheetParams.copy(showSheet = false))
                            val plantRecordId = plant.recordId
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
                    onEditSpace = { space ->
                        updateParams(SpaceOperationSheet(
                            showSheet = true,
                            sheetType = SpaceSheetType.EditSpace,
                            selectedSpace = space
                        ))
                    },
                    spaces = uiState.spaces,
                    spaceListState = spaceListState
                )
            }

            SpaceSheetType.AddPlantToSpace -> {
                val spaceListState = rememberLazyListState()
                ChooseSpaceBottomSheet(
                    onDismiss = {
                        updateParams(SpaceOperationSheet())
                    },
                    onCreateNewSpace = {
                        updateParams(sheetParams.copy(sheetType = SpaceSheetType.CreateSpace))
                    },
                    modifier = Modifier,
                    onSpaceSelected = { space ->
                       val plant = sheetParams.selectedPlant
                        if (plant == null){
                            updateParams(
                                SpaceOperationSheet()
                            )
                        }else {
                            // Unlike a space change, this path ends with sheetParams kept and only
                            // hidden, so the plant, popup flag and track page stay in the state.
                            updateParams(sheetParams.copy(showSheet = false))
                            val plantID = plant.plantId
                            val photoUrl = plant.imageUrl
                            val plantCode = plant.plantCode
                            // addPlantPopup and trackPage are passed on unchanged to addMyPlants.
                            val fromPopup = sheetParams.addPlantPopup
                            val trackPage = sheetParams.trackPage

                            viewModel.addMyPlants(
                                plantId = plantID,
                                space = space,
                                plantCode = plantCode,
                                imageUrl = photoUrl,
                                trackPage = trackPage,
                                fromPopup = fromPopup,
                                plantIdAppState = plantIdAppState
                            )
                        }
                    },
                    onEditSpace = { space ->
                        updateParams(SpaceOperationSheet(
                            showSheet = true,
                            sheetType = SpaceSheetType.EditSpace,
                            selectedSpace = space
                        ))
                    },
                    spaces = uiState.spaces,
                    spaceListState = spaceListState
                )
            }

            else -> {}
        }
    }
}
