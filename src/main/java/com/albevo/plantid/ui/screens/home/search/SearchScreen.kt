/*
 * Renders the plant search tab as a two-column grid of plant cards, backed by
 * SearchScreenViewModel for results and paging and by SpaceViewModel for adding a plant to a
 * space. SearchScreen reads both view models' UI state as lifecycle-aware state, starts an initial
 * empty-query search only when no results are held, and sends query, refresh and load-more
 * requests to searchPlants. Tapping a card navigates to its identification detail. The add button
 * stores sheet parameters in local state, which SpaceOperationFlow reads and can replace through
 * its callback. After a load-more, the grid scrolls back once the result count changes.
 */
package com.albevo.plantid.ui.screens.home.search

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.indicator.SwipeRefreshFooter
import com.king.ultraswiperefresh.indicator.SwipeRefreshHeader
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.SearchPlantResponse
import com.albevo.plantid.base.retrofit.showStatusSnackbar
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.common.composables.NoResults
import com.albevo.plantid.ui.common.composables.RoundedBtn
import com.albevo.plantid.ui.common.composables.ScaffoldAboveBottomNavTab
import com.albevo.plantid.ui.common.composables.SearchBox
import com.albevo.plantid.ui.common.composables.SwipeRefresh
import com.albevo.plantid.ui.screens.home.myPlants.PlantSaveScreen
import com.albevo.plantid.ui.screens.home.space.SpaceOperationFlow
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceSheetType
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.albevo.plantid.ui.theme.bodySmallSemibold
import com.albevo.plantid.ui.theme.labelRegularMuted
import com.myplant.identifier.R
import kotlinx.coroutines.flow.update

/**
 * Draws one 223dp-tall card with rounded corners; onClick fires for a tap anywhere on the card,
 * while onAddClick belongs only to the add button in the top-end corner.
 */
@Composable
fun SearchItem(
    plant: SearchPlantResponse,
    onClick: () -> Unit,
    onAddClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(223.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
    ) {
        // The image fills the whole card and is cropped from the top, so tall photos lose their
        // lower part rather than being letterboxed.
        AsyncImageWithDefault(
            plant.image,
            null,
            Modifier.fillMaxWidth().fillMaxHeight(),
            Alignment.TopCenter,
            ContentScale.Crop
        )
        
            // matchParentSize sizes this overlay to the card without affecting the card's measured
            // size. The gradient darkens from nearly clear at the top to about 60% black at the
            // bottom so the white text stays readable on bright photos.
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x0F000000),
                                Color(0x99000000)
                            )
                        )
                    )
                    .padding(10.dp)
                    .matchParentSize()
            ) {
                RoundedBtn(
                    icon = R.mipmap.ic_add_white,
                    onClick = onAddClick,
                    background = Color(0xFF254D25),
                    modifier = Modifier.align(Alignment.TopEnd)
                )
                // Name and Latin name sit stacked in the bottom-start corner, inside the overlay's
                // 10dp padding.
                Column(
                    modifier = Modifier.align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = plant.name,
                        color = Color.White,
                        style = bodySmallSemibold
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = plant.latinName,
                        color = Color.White,
                        style = labelRegularMuted
                    )
                }
                
            }
    }
}

/**
 * The screen needs a non-null state by the time SpaceOperationFlow is composed at the end, because
 * the !! there throws a NullPointerException when state is null.
 */
@Composable
fun SearchScreen(
    state: PlantIdAppState?,
    model: SearchScreenViewModel?,
    myPlantsViewModel: SpaceViewModel
) {
    // The view model used everywhere below comes from viewModel(), scoped to the current
    // ViewModelStoreOwner, so its results outlive recomposition and configuration changes.
    val model = viewModel<SearchScreenViewModel>()
    state?.enableScreenTrack()
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val myPlantsUiState = myPlantsViewModel.uiState.collectAsStateWithLifecycle()
    // Holds the parameters for the space operation sheet; the add button writes it and
    // SpaceOperationFlow can replace it through updateParams.
    var direction by remember { mutableStateOf(SpaceOperationSheet()) }
    // rememberSaveable keeps the typed query across configuration changes, so refresh and
    // load-more reuse the same text.
    var searchText by rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyGridState()
    // Set together with each load-more request so that only growth caused by paging, not by a
    // refresh or new search, triggers the scroll below.
    val isPullUp = remember { mutableStateOf(false) }
    var isVip by remember { mutableStateOf(false) }
    // The key is a Boolean, so this effect restarts only when the status crosses between INIT and
    // any other value. Resetting to INIT after showing the snackbar flips the key back, letting
    // the next non-INIT status trigger it again.
    LaunchedEffect(uiState.value.requestStatus != RequestStatus.INIT) {
        showStatusSnackbar(uiState.value.requestStatus, state)
        model.mutableUiState.update { it.copy(requestStatus = RequestStatus.INIT) }
    }
    // Runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        Log.d("test_debug", "SearchScreen LaunchedEffect")
        // Searching with an empty query only when the view model has no results keeps a returning
        // user's list and scroll position instead of reloading.
        if (uiState.value.plantsResult.size == 0) model.searchPlants("")
        isVip = UserDataHelper.loadLoginEntity()?.isVipValid == true
    }
    // Keyed on the result count, so it reruns whenever a page appends items or a search replaces
    // the list with a different number of items.
    LaunchedEffect(uiState.value.plantsResult.size) {
        if (isPullUp.value) {
            // After loading more, scroll to 24 items before the end of the list
            if (uiState.value.plantsResult.isNotEmpty() && uiState.value.plantsResult.size - 24 > 0) {
                // For example, growing to 48 results scrolls to index 24; with 24 or fewer results
                // nothing scrolls, though the flag is still cleared.
                listState.scrollToItem(uiState.value.plantsResult.size - 24)
            }
            isPullUp.value = false
        }
    }

    
        // Show the save screen while a plant is being added
        if (myPlantsUiState.value.isAdding) {
            PlantSaveScreen()
        } else {
            // Shown only while no plant is being added; SpaceOperationFlow is composed outside
            // this branch so the sheet stays attached in both cases.
            ScaffoldAboveBottomNavTab(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                topBar = {}
            ) {
                // Cancelling clears the query before searching, and the snapshot write is visible
                // immediately within the same lambda, so searchPlants receives an empty string.
                SearchBox(
                    searchText = searchText,
                    backgroundColor = Color.White,
                    onCancel = {
                        searchText = ""
                        model.searchPlants(searchText)
                    },
                    onValueChange = { searchText = it },
                    onSearch = { model.searchPlants(it) }
                )
                Spacer(Modifier.height(10.dp))
                // With no results, the spinner appears only for a refresh of the empty query; a
                // typed query with nothing found, or an idle empty list, shows NoResults.
                if (uiState.value.plantsResult.isEmpty()) {
                    if (searchText == "" && uiState.value.isRefreshing) {
                        Loading()
                    } else {
                        NoResults()
                    }
                } else {
                    // The refresh callback reruns the current query from the start, while the
                    // load-more callback appends the next page of the same query.
                    SwipeRefresh(
                        Modifier.fillMaxWidth().weight(1f, true),
                        uiState.value.isRefreshing,
                        uiState.value.isLoading,
                        uiState.value.hasMore,
                        { model.searchPlants(searchText) },
                        {
                            model.searchPlants(searchText, loadMore = true)
                            // The flag is set right after the request so the effect keyed on the
                            // result count knows the next size change came from paging.
                            isPullUp.value = true
                        },
                        headerIndicator = {
                            if (uiState.value.plantsResult.isNotEmpty()) SwipeRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (uiState.value.plantsResult.isNotEmpty()) SwipeRefreshFooter(it)
                        }
                    ) {
                        // Two fixed columns with 10dp gaps and 15dp side padding; the shared
                        // listState lets the paging effect scroll this grid.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 15.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Navigates with the plant code and two false flags to the
                            // identification detail route.
                            items(uiState.value.plantsResult) { plant: SearchPlantResponse ->
                                SearchItem(
                                    plant = plant,
                                    onClick = {
                                        state?.navigateTo(
                                            Direction.IdentificationDetail.identificationDetailRoute.buildRoute(plant.plantCode, false, false)
                                        )
                                    },
                                    onAddClick = {
                                        val myPlant = MyPlantsResponse(
                                            plant.id,
                                            plant.plantCode,
                                            "",
                                            "",
                                            plant.image,
                                            "",
                                            "",
                                            plant.name,
                                            plant.latinName,
                                            "",
                                            "",
                                            0L
                                        )
                                        val route = state?.navController?.currentBackStackEntry?.destination?.route
                                        direction = SpaceOperationSheet(
                                            true,
                                            SpaceSheetType.AddPlantToSpace,
                                            false,
                                            null,
                                            myPlant,
                                            route.toString()
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    
    // Always composed, so the add-to-space sheet opened from a card can run whether the list or
    // the save screen is showing.
    SpaceOperationFlow(
        plantIdAppState = state!!,
        sheetParams = direction,
        viewModel = myPlantsViewModel,
        updateParams = { direction = it }
    )
}

/**
 * Shows a 26dp loading image centred in the available space and spinning without end.
 */
@Composable
fun SearchingBlank() {
    val transition = rememberInfiniteTransition("")
    // Animates from 0 to 360 degrees over 1000 ms with linear easing and restarts from 0, giving a
    // steady clockwise rotation with no visible jump because 360 and 0 degrees look the same.
    val state = transition.animateFloat(
        0f,
        360f,
        infiniteRepeatable(animation = tween(1000, easing = LinearEasing), RepeatMode.Restart),
        ""
    )

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.mipmap.ic_loading_circle),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .rotate(state.value)
        )
    }
}
