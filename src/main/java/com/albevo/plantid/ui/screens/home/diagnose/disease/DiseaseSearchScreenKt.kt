/*
 * Shows a searchable, paginated list of diseases driven by DiseaseViewModel's state flow. On entry
 * the screen fetches with an empty keyword if the view model holds no diseases yet. The search
 * box, pull-to-refresh and load-more each call into the view model with the current keyword. A
 * non-INIT request status is shown as a snackbar and then written back to INIT. Tapping a card
 * navigates to that disease's detail route.
 */
package com.albevo.plantid.ui.screens.home.diagnose.disease

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galviren.caldiet.utils.log
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.showStatusSnackbar
import com.albevo.plantid.data.model.Disease
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.common.composables.CenterActionToolbar
import com.albevo.plantid.ui.common.composables.FullScreenScaffold
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.common.composables.NoResults
import com.albevo.plantid.ui.common.composables.SearchBox
import com.albevo.plantid.ui.common.composables.SwipeRefresh
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.backgroundColor
import com.albevo.plantid.ui.theme.bodyMediumSemibold
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.myplant.identifier.R

import kotlinx.coroutines.flow.update

@Composable
fun DiagnoseSearchCard(
    disease: Disease,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The clip comes before the background, so the white fill takes the 12dp rounded corners.
    Row(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(12.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The cover image is cropped to fill a fixed 98dp square with 8dp corners.
        AsyncImageWithDefault(
            disease.coverImage,
            "Plant Item image.",
            Modifier
                .size(98.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                Text(
                    text = disease.name,
                    style = bodyMediumSemibold
                )
            }
            Spacer(Modifier.height(4.dp))
            // The intro is capped at four lines and ends with an ellipsis when longer, so long
            // texts do not stretch the card.
            Text(
                text = disease.intro,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = captionRegularAccent
            )
        }
    }
}

@Composable
fun DiseaseSearchScreen(
    appState: PlantIdAppState,
    modifier: Modifier,
    viewModel: DiseaseViewModel = viewModel()
) {
    // The state is read through lifecycle-aware collection, so updates stop arriving while the
    // screen is below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val searchText = rememberSaveable { mutableStateOf("") }

    // The key is a Boolean, so the effect restarts only when status moves between INIT and
    // non-INIT. Once it shows a status and resets it, the key flips back to false and the effect
    // runs again, calling showStatusSnackbar with INIT. Two non-INIT statuses in a row without
    // passing INIT keep the key true and show nothing new.
    LaunchedEffect(state.requestStatus != RequestStatus.INIT) {
        showStatusSnackbar(state.requestStatus, appState)
        viewModel.mutableState.update { it.copy(requestStatus = RequestStatus.INIT) }
    }
    LaunchedEffect(Unit) {
        Log.d("test_debug", "DiseaseSearchScreen LaunchedEffect")
        // A list the view model already holds is kept rather than refetched when the screen
        // re-enters composition.
        if (state.diseases.isEmpty()) {
            viewModel.search("")
        }
    }
    val gridState = rememberLazyGridState()

    // This flag is set by onLoadMore and consumed by the size-keyed effect below. Plain remember
    // means it resets on configuration change.
    var search by remember { mutableStateOf(false) }
    // After a load-more, scroll to 24 items before the end of the list.
    LaunchedEffect(state.diseases.size) {
        if (search) {
            if (state.diseases.isNotEmpty()) {
                // The guard keeps the index positive: with 30 items the target is 6, and with 24
                // or fewer nothing scrolls. The flag is cleared either way.
                if (state.diseases.size - 24 > 0) {
                    gridState.scrollToItem(state.diseases.size - 24)
                }
            }
            search = false
        }
    }
    FullScreenScaffold(
        containerColor = backgroundColor,
        topBar = {
            CenterActionToolbar(
                title = stringResource(R.string.diseases),
                resId = R.mipmap.ic_arrow_left
            ) {
                // The toolbar's back arrow pops the navigation stack.
                appState.navigateUp()
            }
        }
    ) {
        SearchBox(
            searchText = searchText.value,
            backgroundColor = Color.White,
            onValueChange = {
                searchText.value = it
            },
            onCancel = {
                searchText.value = ""
                viewModel.search(searchText.value)
            },
            onSearch = {
                log("test_debug", "getHome $it")
                viewModel.search(it)
            }
        )
        Spacer(Modifier.height(10.dp))
        if (state.diseases.isEmpty()) {
            // Loading appears only while refreshing with no keyword. A keyword search that returns
            // nothing, or is still refreshing, shows NoResults instead.
            if (searchText.value == "" && state.isRefreshing) {
                Loading()
            } else {
                NoResults()
            }
        } else {
            SwipeRefresh(
                refreshing = state.isRefreshing,
                loading = state.isLoading,
                loadMoreEnabled = state.hasMore,
                onRefresh = {
                    viewModel.search(searchText.value)
                },
                onLoadMore = {
                    val keyword = searchText.value
                    viewModel.mutableState.update { it.copy(isLoading = true) }
                    val page = viewModel.countAttempt()
                    if (keyword.isEmpty()) {
                        viewModel.loadDiseases(page)
                    } else {
                        viewModel.loadSearchDiseases(keyword, page)
                    }
                    search = true
                }
            ) {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    modifier = Modifier.padding(horizontal = 12.dp)
                ) {
                    // Each card's route embeds the disease id, for example id 42 gives
                    // "disease/42".
                    items(state.diseases) { disease ->
                        DiagnoseSearchCard(disease, Modifier, onClick = {
                            appState.navigateTo("disease/${disease.id}")
                        })
                    }
                }

            }
        }
    }
}

@Preview
@Composable
fun PreviewSearchListDialog() {
    // The preview builds its own app state and uses the default view model, so it renders with
    // whatever that view model loads.
    val appState = rememberPlantIdAppState()
    PlantIdTheme(false) {
        DiseaseSearchScreen(
            appState,
            Modifier
        )
    }
}
