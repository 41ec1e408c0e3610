/*
 * Shows the plants in one space as a two-column grid, with refresh and paged loading handled by
 * the shared SpaceViewModel. The screen reads the view model's UI state and requests page 1 once
 * when it enters composition. It then shows a saving view, an empty view or the grid. Tapping a
 * plant opens its detail route. A long press or the add tile opens an operation sheet, whose state
 * is held here and passed to SpaceOperationFlow.
 */
package com.albevo.plantid.ui.screens.home.space

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.common.composables.spacePlant
import com.albevo.plantid.ui.common.composables.spacePlantAdd
import com.albevo.plantid.ui.common.composables.CenterActionToolbar
import com.albevo.plantid.ui.common.composables.SwipeRefresh
import com.albevo.plantid.ui.common.composables.ScaffoldAboveBottomNavTab
import com.albevo.plantid.ui.screens.home.myPlants.NotAddPlantScreen
import com.albevo.plantid.ui.screens.home.myPlants.PlantSaveScreen
import com.myplant.identifier.R

@Composable
fun SpaceDetailScreen(
    spaceCode: String,
    viewModel: SpaceViewModel,
    state: PlantIdAppState?
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // first throws if no loaded space has this code, so the screen must only be opened for a space
    // already in uiState.spaces; the lookup runs again on every recomposition.
    val space = uiState.spaces.first { it.code == spaceCode }


    // Keyed on Unit, so page 1 is requested once per entry into composition, not again on
    // recomposition or when spaceCode changes.
    LaunchedEffect(Unit) {
        viewModel.getSpacePlants(1, space.code)
    }
    // Each action replaces the whole sheet state, and SpaceOperationFlow writes its changes back
    // through updateParams.
    var sheetState by remember {
        mutableStateOf(SpaceOperationSheet())
    }


    ScaffoldAboveBottomNavTab(
        Modifier.fillMaxWidth().fillMaxHeight(),
        topBar = {
            CenterActionToolbar(
                title = space.name,
                resId = R.mipmap.ic_arrow_left,
                startAction = { state?.navigateUp() }
            )
        }
    ) {
        // Branch order matters: isAdding overrides everything, and an empty list shows the empty
        // view only when no refresh is running, so during a refresh the grid and its indicator
        // stay visible.
        when {
            uiState.isAdding -> PlantSaveScreen()
            // The empty view's tap opens the sheet in AddPlant mode with no selected plant.
            uiState.plants.isEmpty() && !uiState.isRefreshing -> NotAddPlantScreen(modifier = Modifier.fillMaxHeight(), title = "your space is empty", subtitle = "Tap to add the first plant and get a care plan!") {
                 sheetState =  SpaceOperationSheet(showSheet = true, sheetType = SpaceSheetType.AddPlant)
            }

            else -> {
                // Refresh always restarts at page 1, while load more takes its page number from
                // countAttempt() in the view model; hasMore stops further load-more calls.
                SwipeRefresh(
                    refreshing = uiState.isRefreshing,
                    loading = uiState.isLoading,
                    loadMoreEnabled = uiState.hasMore,
                    onRefresh = { viewModel.getSpacePlants(1, space.code) },
                    onLoadMore = { viewModel.getSpacePlants(viewModel.countAttempt(), space.code) },
                ) {
                    LazyVerticalGrid(
                        modifier = Modifier.fillMaxSize(),
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 2.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // A long press stores the pressed plant in the sheet state, so the
                        // EditPlant sheet knows which plant to act on.
                        items(uiState.plants) { plant ->
                            spacePlant(
                                plant = plant,
                                onTap = {
                                    state?.navigateTo(Direction.MyPlantDetail.myPlantDetailRoute.buildRoute(plant.plantCode))
                                },
                                onLongPress = {
                                    sheetState =  SpaceOperationSheet(showSheet = true, sheetType = SpaceSheetType.EditPlant, selectedPlant = plant)
                                }
                            )

                        }
                        // The add tile is placed after every plant, so it always fills the last
                        // grid cell.
                        item {
                            spacePlantAdd(
                                onTap = { sheetState =  SpaceOperationSheet(showSheet = true, sheetType = SpaceSheetType.AddPlant)}
                            )
                        }
                    }
                }
            }
        }

    }
    // This is composed outside the scaffold's branches, so the sheet can open from the empty view
    // as well as from the grid; it needs a non-null state, because a null one throws here.
    SpaceOperationFlow(
        plantIdAppState = state!!,
        sheetParams = sheetState,
        viewModel = viewModel,
        updateParams = { sheetState = it }
    )
}
