/*
 * Builds the Diagnose tab in Jetpack Compose: a scaffold with a settings toolbar around a
 * pull-to-refresh list that holds an auto-diagnose entry, a grid of common plant diseases with a
 * link to search, and the user's diagnosis history with a delete confirmation sheet.
 * DiagnoseScreen wires in two view models and hands the request status to a shared listener.
 * DiagnoseScreenContent reads both view models' state flows, loads missing data once on first
 * composition, and sends refresh, paging and delete actions back to DiagnoseScreenViewModel.
 * Navigation goes through the optional PlantIdAppState, so with a null state, as in the preview,
 * every navigation action does nothing.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.ui.common.composables.ActionToolbar
import com.albevo.plantid.ui.common.composables.ScaffoldAboveBottomNavTab
import com.albevo.plantid.ui.common.composables.SwipeRefresh
import com.albevo.plantid.ui.screens.home.common.ComposableRequestStatusListener
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseViewModel
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.background
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.iconTint
import com.myplant.identifier.R
import kotlinx.coroutines.flow.update

@Composable
fun DiagnoseScreen(modifier: Modifier = Modifier,
                   state: PlantIdAppState? = null,
                   viewModel: DiagnoseScreenViewModel = viewModel(),
                   diseaseViewModel: DiseaseViewModel = viewModel()) {
    // This runs on every recomposition, not once, and is skipped when no app state is passed.
    state?.enableScreenTrack()
    ComposableRequestStatusListener(viewModel.state.collectAsStateWithLifecycle().value, onStatusChange = {
        viewModel.mutableState.update {
            it.copy(requestStatus = RequestStatusAndMessage.Init)
        }
    }, state = state)
    ScaffoldAboveBottomNavTab(modifier, background, topBar = {
        ActionToolbar(titleId = R.string.label_diagnose, iconId = R.mipmap.ic_settings_black) {
            state?.navigateTo("setting")
        }
    }) {
        DiagnoseScreenContent(Modifier
            .weight(1f, true)
            .padding(horizontal = 15.dp)
            .fillMaxWidth(), state, viewModel, diseaseViewModel)
    }
}

@Composable
fun DiagnoseScreenContent(modifier: Modifier,
                          state: PlantIdAppState?,
                          viewModel: DiagnoseScreenViewModel,
                          diseaseViewModel: DiseaseViewModel) {
    val diseaseUiState by diseaseViewModel.state.collectAsStateWithLifecycle()
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // rememberSaveable keeps the sheet's visibility and the chosen diagnosis id across
    // configuration changes; the 0L id is only a default until a card's delete action sets it.
    val showDeleteBottomSheet = rememberSaveable { mutableStateOf(false) }
    val diagnoseId = rememberSaveable { mutableStateOf(0L) }
    // Keyed on Unit, this runs once when the content enters composition. The emptiness checks skip
    // fetching when the view models already hold diseases or history, for example when they
    // outlive a return to this tab.
    LaunchedEffect(Unit) {
        Log.d("test_debug", "DiagnoseScreenContent LaunchedEffect")
        if (diseaseUiState.homeDiseases.isEmpty()) {
            diseaseViewModel.search("")
        }
        if (uiState.diagnoses.isEmpty()) {
            viewModel.loadHistories()
        }
    }
    SwipeRefresh(modifier, uiState.isRefreshing, uiState.isLoading,
        uiState.hasMore, onRefresh = {
            viewModel.loadHistories()
        }, onLoadMore = {
            viewModel.mutableState.update {
                it.copy(isLoading = true)
            }
            val page = viewModel.countAttempt()
            viewModel.diagnoseHistories(page)
        }, content = {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    AutoDiagnose(Modifier) {
                        state?.navigateTo("diagnose/take_photo")
                    }
                }
                item {
                    // The trailing "more" row uses no ripple indication, and tapping it opens
                    // disease search.
                    TitleAndContent(Modifier.padding(top = 20.dp), commonPlantDiseasesTitle, {
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                            state?.navigateTo("disease/search")
                        }, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = stringResource(id = R.string.more), style = captionRegularAccent)
                            Spacer(modifier = Modifier.width(4.dp))
                            Icon(painter = painterResource(id = R.drawable.rightarrow),
                                contentDescription = null, tint = iconTint)
                        }
                    }) {
                        DiseasesGrid(diseases = diseaseUiState.homeDiseases, state = state)
                    }
                }
                // The history title and cards are emitted only when at least one diagnosis is
                // loaded, so an empty history shows nothing below the disease grid.
                if (uiState.diagnoses.isNotEmpty()) {
                    item(content = diagnoseHistoryTitle)
                    items(uiState.diagnoses) { diagnosis ->
                        DiagnoseHistoryCard(diagnosis, Modifier, state) {
                            showDeleteBottomSheet.value = true
                            diagnoseId.value = it.id
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            if (showDeleteBottomSheet.value) {
                DeleteBottomSheet(Modifier, closeOnClick = {
                    showDeleteBottomSheet.value = false
                }) {
                    // The sheet is hidden first, then the diagnosis whose id was stored when its
                    // card asked for deletion is deleted.
                    showDeleteBottomSheet.value = false
                    viewModel.delete(diagnoseId.value)
                }
            }
        })
}

@Preview
@Composable
private fun PreviewDiseasesScreen() {
    PlantIdTheme(false) {
        // The screen is previewed with its default view models and a null app state, so navigation
        // and screen tracking do nothing.
        DiagnoseScreen()
    }
}
