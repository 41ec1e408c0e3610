/*
 * Shows the detail page for one plant disease with Jetpack Compose. DiseaseDetailScreen asks the
 * view model to load the disease by id, collects its state flow, and shows a loading indicator, a
 * no-results placeholder or the detail content. The content puts a swipeable image banner above
 * titled sections for intro, symptoms, solutions and prevention, all inside one vertical scroll.
 * Each request status is shown as a snackbar and then reset to INIT on the view model's mutable
 * state.
 */
package com.albevo.plantid.ui.screens.home.diagnose.disease

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.showStatusSnackbar
import com.albevo.plantid.ui.common.composables.BannerContent
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.common.composables.NoResults
import com.albevo.plantid.ui.common.composables.PlaceholderSize
import com.albevo.plantid.ui.common.composables.RectangularPager
import com.albevo.plantid.ui.common.composables.WrapTopBar
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.scrollStateAndShowBackToolbar
import com.albevo.plantid.ui.common.composables.TitleContent
import com.albevo.plantid.ui.theme.captionRegular
import com.albevo.plantid.ui.theme.headlineBold
import com.albevo.plantid.ui.theme.textColor
import com.myplant.identifier.R
import kotlinx.coroutines.flow.update

@Composable
fun BannerImagesList(contents: List<String>, onClick: () -> Unit) {
    // The page count is read from contents.size, so an empty list gives a pager with no pages and
    // contents[it] is never called.
    val pagerState = rememberPagerState { contents.size }
    BannerContent {
        HorizontalPager(state = pagerState) {
            AsyncImageWithDefault(
                contents[it],
                null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
                contentScale = ContentScale.Crop,
                size = PlaceholderSize.Large()
            )
        }
        // The indicator gets the same pagerState as the pager, so it follows the page the user
        // swipes to.
        RectangularPager(pagerState, modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 15.dp))
        Spacer(Modifier.size(10.dp))
    }
}

@Composable
fun DiseaseContentString(content: String) {
    Text(text = content, color = textColor, style = captionRegular)
}

@Composable
fun DiseaseContentStringList(contents: List<String>) {
    contents.forEach {
        // Empty strings are skipped, so blank symptom entries leave no empty text rows.
        if (it.isNotEmpty()) {
            Text(text = it, color = textColor, style = captionRegular)
        }
    }
}

@Composable
fun DiseaseDetailScreen(
    diseaseId: Long,
    state: PlantIdAppState?,
    model: DiseaseDetailViewModel = viewModel()
) {
    val (scrollState, showBackToolbar) = scrollStateAndShowBackToolbar()
    val detailState by model.state.collectAsStateWithLifecycle()
    // Keyed on diseaseId, so the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(key1 = diseaseId) {
        model.loadDiseaseDetail(diseaseId)
    }
    // The key is a Boolean, so the effect restarts only when the status moves between INIT and any
    // other value. Resetting to INIT flips the key back, so the next non-INIT status restarts the
    // effect and gets its own snackbar. A change from one non-INIT status straight to another does
    // not restart it.
    LaunchedEffect(key1 = detailState.requestStatus != RequestStatus.INIT, block = {
        showStatusSnackbar(detailState.requestStatus, state)
        model.mutableState.update { it.copy(requestStatus = RequestStatus.INIT) }
    })
    // Loading is checked first, so any earlier detail stays hidden while a request is running.
    if (detailState.isLoading) {
        Loading()
    } else {
        // If loading has finished and there is still no detail, NoResults is shown in its place.
        detailState.diseaseDetail?.let { detail ->
            WrapTopBar(
                showBackToolbar,
                mutableStateOf(detail.name),
                onClick = { state?.navigateUp() }) {
                // This column scrolls with the scrollState returned together with showBackToolbar,
                // so both come from the same scroll position.
                Column(
                    Modifier
                        .verticalScroll(scrollState)
                        .fillMaxSize()
                ) {
                    BannerImagesList(detail.images) {
                        state?.navigateUp()
                    }
                    Column(
                        Modifier
                            .padding(horizontal = 15.dp, vertical = 20.dp)
                    ) {
                        Text(text = detail.name, style = headlineBold)
                        TitleContent(stringResource(id = R.string.intro)) {
                            DiseaseContentString(detail.intro)
                        }
                        TitleContent(stringResource(id = R.string.symptoms)) {
                            // Symptoms are a list shown one line per entry, while the other
                            // sections each show a single string.
                            DiseaseContentStringList(detail.symptoms)
                        }
                        TitleContent(stringResource(id = R.string.solutions)) {
                            DiseaseContentString(detail.solutions)
                        }
                        TitleContent(stringResource(id = R.string.prevention)) {
                            DiseaseContentString(detail.prevention)
                        }
                    }
                }
            }
        } ?: NoResults()
    }
}
