/*
 * Shows the user's spaces as a pull-to-refresh list in which every row can be visited or have a
 * plant added, rows that are not system defaults can also be edited, and a create button follows
 * the last row. Screen data comes from SpaceViewModel.uiState, collected as Compose state. A
 * single remembered SpaceOperationSheet value records which sheet is open and for which space. Row
 * and button callbacks replace that value, and SpaceOperationFlow reads it and writes changes back
 * through its callback. Navigation and the sheet flow go through state, so with a null state, taps
 * on visit and settings do nothing and no flow is composed.
 */
package com.albevo.plantid.ui.screens.home.space

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.ui.common.composables.spaceCustom
import com.albevo.plantid.ui.common.composables.ActionToolbar
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.ScaffoldAboveBottomNavTab
import com.albevo.plantid.ui.common.composables.SwipeRefresh
import com.albevo.plantid.ui.screens.home.common.ComposableRequestStatusListener
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.buttonBackgroundColor
import com.albevo.plantid.ui.theme.buttonTextColor
import com.myplant.identifier.R

import kotlinx.coroutines.flow.update

@Composable
fun SpaceListScreen(state: PlantIdAppState? = null, viewModel: SpaceViewModel) {
    // collectAsState recomposes the screen whenever the view model emits a new uiState.
    val uiState by viewModel.uiState.collectAsState()
    // Because the key is Unit, the block runs once each time the screen enters composition, not on
    // every recomposition, so the page-show track and the Adjust event are not repeated on redraw.
    LaunchedEffect(Unit) {
        MyPlantTrack.trackPageElement("main", TrackElement.Show)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
    }
    // This sits outside any effect, so it runs on every recomposition.
    state?.enableScreenTrack()
    // Once the listener has handled a status, the callback sets requestStatus back to Init, so
    // later recompositions see Init rather than the status that was already handled.
    ComposableRequestStatusListener(uiState, onStatusChange = {
        viewModel.mutableUiState.update {
            it.copy(requestStatus = RequestStatusAndMessage.Init)
        }
    }, state = state)
    // The value survives recomposition but is not kept across configuration changes, since
    // remember is not rememberSaveable.
    val sheetState = remember {
        mutableStateOf(SpaceOperationSheet())
    }
    ScaffoldAboveBottomNavTab(modifier = Modifier.fillMaxSize(),
        topBar = {
            ActionToolbar(R.string.label_my_plants, R.mipmap.ic_settings,
                endAction = { state?.navigateTo("setting") })
        }
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // A pull calls selectAllSpace, and uiState.isRefreshing drives the indicator; loading more
        // is switched off and its callback is empty.
        SwipeRefresh(modifier = Modifier.systemBarsPadding(),
            refreshing = uiState.isRefreshing,
            loading = false,
            loadMoreEnabled = false,
            onRefresh = { viewModel.selectAllSpace() },
            onLoadMore = {}) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                val spaces = uiState.spaces
                // Each element of uiState.spaces becomes one row, in list order.
                this.items(spaces) { response ->
                    // System default spaces cannot be edited
                    val onEdit = if (!response.systemDefault) {
                        {
                            // The lambda captures response, so the edit sheet opens for the space
                            // in this row.
                            sheetState.value = SpaceOperationSheet(
                                showSheet = true,
                                sheetType = SpaceSheetType.EditSpace,
                                selectedSpace = response
                            )
                        }
                    } else {
                        // System default spaces pass null here instead of an edit callback.
                        null
                    }
                    // Visiting builds the route from the space code; for example, a code of "abc"
                    // navigates to "space/abc".
                    spaceCustom(
                        name = response.name,
                        plantCount = response.plantCount,
                        coverImages = response.coverUrlArray,
                        onVisit = { state?.navigateTo("space/" + response.code) },
                        onAddPlant = {
                            sheetState.value = SpaceOperationSheet(
                                showSheet = true,
                                sheetType = SpaceSheetType.AddPlant,
                                selectedSpace = response
                            )
                        },
                        onEdit = onEdit
                    )
                }
                // Adding the button as a separate item places it after all the spaces, so it
                // scrolls with the list.
                item {
                    // The create sheet is opened without a selectedSpace, because it does not act
                    // on an existing row.
                    IconAndButton(
                        modifier = Modifier
                            .clip(RoundedCornerShape(22.dp))
                            .background(buttonBackgroundColor, shape = RectangleShape),
                        text = stringResource(id = R.string.btn_create_space),
                        icon = painterResource(id = R.mipmap.ic_add_plant),
                        onClick = {
                            sheetState.value =
                                SpaceOperationSheet(showSheet = true, sheetType = SpaceSheetType.CreateSpace)
                        },
                        contentColor = buttonTextColor,
                        textStyle = bodySmallBold,
                        iconSpacing = 9.dp,
                        horizontalArrangement = Arrangement.Center
                    )
                }
            }
        }
    }
    if (state != null) {
        // The callback lets the flow replace the sheet value, which is how a sheet is changed or
        // closed from inside the flow.
        SpaceOperationFlow(state, sheetState.value, viewModel) { sheetState.value = it }
    }
}

@Preview
@Composable
private fun PreviewSpace() {
    // The preview wraps empty content in the theme with false passed in, so it draws nothing from
    // this screen.
    PlantIdTheme(false) {

    }
}
