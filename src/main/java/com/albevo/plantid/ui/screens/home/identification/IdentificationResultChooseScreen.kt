/*
 * Screens that appear after a plant identification. IdentificationResultChooseScreen parses the
 * JSON that Config returns for "key_identify_data" into PlantDetailEntity results and writes them
 * into the view model state. With no results it shows DiagnoseNoResultScreen. Otherwise it shows a
 * DiagnosePager of result photos above a DiagnoseDetail card for the current page.
 * DiagnoseResultBase supplies the white scaffold and close icon that both paths share, and
 * PhotoTips lays out a good example photo above a grid of bad examples.
 */
package com.albevo.plantid.ui.screens.home.identification

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.base.utils.Config
import com.albevo.plantid.ui.common.composables.RectangularPager
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.ScaffoldAboveBottomNavTab
import com.albevo.plantid.ui.screens.takePhoto.composables.ModalTipsSheet
import com.albevo.plantid.ui.theme.ExcellentBadgeColor
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.SelectedIndicatorColor
import com.albevo.plantid.ui.theme.UnselectedIndicatorColor
import com.albevo.plantid.ui.theme.captionSemibold
import com.myplant.identifier.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.update

/**
 * Closing pops back to "main_navigation" through state, so with a null state (as in the preview)
 * the close icon does nothing. The defaults supply four images for three texts, the
 * one-extra-image shape that PhotoTips indexes by.
 */
@Composable
fun DiagnoseNoResultScreen(
    state: PlantIdAppState? = null,
    image: String,
    imageList: List<Int> = listOf(
        R.mipmap.img_identify_tips1,
        R.mipmap.img_identify_tips3,
        R.mipmap.img_identify_tips2,
        R.mipmap.img_identify_tips4
    ),
    errorTextList: List<String> = listOf("Too dark", "Several plants", "Too Blurry")
) {
    DiagnoseResultBase(closeOnClick = { state?.popUpAndNavigate("main_navigation") }) {
        // The photo, the apology, the photo tips and "Identify again".
        with(DiagnoseNoResultContent(image, imageList, errorTextList, state)) {
            Content()
        }
    }
}

/**
 * The locked result card and the unlock button call onLockClick; the toolbar's close icon calls
 * closeOnClick.
 */
@Composable
fun DiagnoseUnVipScreen(
    image: String,
    onLockClick: () -> Unit,
    closeOnClick: () -> Unit
) {
    // Logs the image string on every composition of this screen.
    Log.d("test_debug", "DiagnoseUnVipScreen image: $image")
    // Builds its own scaffold and top bar instead of going through DiagnoseResultBase, so the
    // close behaviour comes entirely from closeOnClick.
    ScaffoldAboveBottomNavTab(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        background = Color.White,
        topBar = {
            DiagnoseUnVipScreenTopBar(onClose = closeOnClick)
        },
        content = {
            // The photo, "Disease Found!" and the locked result; the card and the button both
            // call onLockClick.
            DiagnoseUnVipScreenContent(imageUrl = image, onClick = onLockClick)
        }
    )
}

/**
 * All of the parsing and state writes below run in the composable body, so they repeat on every
 * recomposition, not once per screen entry.
 */
@Composable
fun IdentificationResultChooseScreen(
    isTipsMode: Boolean = false,
    appState: PlantIdAppState? = null,
    viewModel: IdentificationViewModel
) {
    appState?.enableScreenTrack()
    // Collecting the flow subscribes this composable to state changes, and the pager's page count
    // reads this collected value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    var tipsVisible by remember { mutableStateOf(false) }
    // isLoading is set to true here and reset to false a few lines below, within the same
    // composition pass.
    viewModel.mutableState.update { it.copy(isLoading = true) }
    // Any exception yields an empty list, which sends the screen to the no-result path. That
    // covers a missing value (the first !! throws), JSON that doesn't match, or a null parse
    // result (the second !!).
    val list = try {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Types.newParameterizedType describes List<PlantDetailEntity> so Moshi knows the element
        // type. KotlinJsonAdapterFactory lets Moshi build Kotlin classes by reflection.
        val adapter: JsonAdapter<List<PlantDetailEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlantDetailEntity::class.java))
        adapter.fromJson(Config.getValue("key_identify_data")!!)!!.toMutableList()
    } catch (e: Exception) {
        mutableListOf()
    }
    // Each pass replaces identificationResults with the freshly parsed list.
    viewModel.mutableState.update { it.copy(identificationResults = list, isLoading = false) }

    DiagnoseResultBase(closeOnClick = { appState?.popUpAndNavigate("main_navigation") }) {
        // Reads viewModel.state.value directly, so the check sees the update made just above in
        // this same pass.
        if (viewModel.state.value.identificationResults.isEmpty()) {
            // No photo is passed, so the no-result screen gets an empty image string.
            DiagnoseNoResultScreen(appState, image = "")
        } else {
            // plant is filled with the first result only while it is unset. Swiping the pager does
            // not change plant here.
            if (viewModel.state.value.plant == null)
                viewModel.mutableState.update {
                    it.copy(
                        plant = viewModel.state.value.identificationResults.first()
                    )
                }
            // pageCount is a lambda, so the pager follows the collected list size. For example, 3
            // results give pages 0 to 2.
            val pagerState = rememberPagerState(pageCount = { state.identificationResults.size })
            Spacer(modifier = Modifier.height(65.dp))
            // Each page shows its result's first image, or "" when that result has none, so page
            // indexes line up with result indexes.
            DiagnosePager(viewModel.state.value.identificationResults.map { it.plantImages.firstOrNull() ?: "" }, pagerState)
            // The card shows the result at pagerState.currentPage and changes as the user swipes.
            DiagnoseDetail(
                viewModel.state.value.identificationResults[pagerState.currentPage],
                {
                    val data = viewModel.state.value.identificationResults
                    // Opens the detail of the result on screen.
                    appState?.navigateTo(
                        Direction.IdentificationDetail.identificationDetailRoute.buildRoute(
                            data[pagerState.currentPage].plantDetail?.plantCode ?: "", true, false
                        )
                    )
                },
                { tipsVisible = true }
            )
        }
    }

    // The sheet is composed after the scaffold so that it draws over it. Its close callback clears
    // the flag that removes it.
    if (tipsVisible) {
        ModalTipsSheet(onCloseClick = { tipsVisible = false })
    }
}

/**
 * imageList[0] is the large example. Grid cell i shows imageList[i + 1] with errorTextList[i], so
 * imageList needs at least errorTextList.size + 1 entries or indexing throws. With three texts,
 * cells use images 1 to 3.
 */
@Composable
fun PhotoTips(
    modifier: Modifier,
    imageList: List<Int>,
    errorTextList: List<String>,
    content: @Composable (ColumnScope.() -> Unit)
) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFDBDDD8), shape = RectangleShape)
        ) {
            Image(
                painter = painterResource(imageList[0]),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // Puts the "Excellent" badge and success icon at the top-right corner, inset 15dp from
            // each edge.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-15).dp, y = 15.dp)
            ) {
                Text(
                    text = "Excellent",
                    modifier = Modifier
                        .height(30.dp)
                        .clip(CircleShape)
                        .background(ExcellentBadgeColor, shape = RectangleShape)
                        .padding(horizontal = 11.dp, vertical = 6.dp),
                    color = Color.White,
                    style = captionSemibold
                )
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(R.mipmap.ic_success),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Three fixed columns. heightIn gives the lazy grid a height bound of at most 500dp
            // inside the surrounding column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 30.dp)
                    .heightIn(max = 500.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                content = {
                    // The first image is the good example above; the rest pair with the error texts.
                    items(errorTextList.size) { index ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = painterResource(imageList[index + 1]),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(8.dp))
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(text = errorTextList[index], style = captionSemibold)
                        }
                    }
                },
            )

        }
        // The caller's content is placed below the grid in this column's scope.
        content()
    }
}

/**
 * diagnoses is indexed by page number, so it must have at least as many entries as the pager has
 * pages.
 */
@Composable
fun DiagnosePager(diagnoses: List<String>, pagerState: PagerState) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The 70dp side padding leaves the neighbouring pages partly visible on each side of the
        // current one.
        HorizontalPager(state = pagerState, contentPadding = PaddingValues(horizontal = 70.dp)) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(410.dp)
                    .clip(RoundedCornerShape(24.dp)),
            ) {
                AsyncImageWithDefault(
                    painter = diagnoses[it],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Only non-current pages get a 70% white veil, so the veil shifts to a new page as
                // currentPage changes.
                if (it != pagerState.currentPage) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White.copy(alpha = 0.7f))
                    )
                }
            }
        }
        // The indicator shares pagerState, so its highlighted dot follows the current page.
        RectangularPager(
            pagerState = pagerState,
            selectedSize = 15f,
            unselectedSize = 6f,
            backgroundColor = Color.Transparent,
            selectedColor = SelectedIndicatorColor,
            unselectedColor = UnselectedIndicatorColor
        )
    }
}

/**
 * Content is placed in the scaffold's column scope, below a top bar that holds only the close
 * icon.
 */
@Composable
fun DiagnoseResultBase(
    closeOnClick: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)
) {

    ScaffoldAboveBottomNavTab(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        background = Color.White,
        topBar = {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // Tapping the clipped close icon calls closeOnClick.
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .touchableWithoutRipple { closeOnClick() },
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = null
                )
            }
        },
        content = {
            content()
        }
    )
}

/**
 * The preview passes no app state and an empty image, so it shows the no-result layout with an
 * inert close icon.
 */
@Preview
@Composable
private fun DiagnoseNoResultPreview() {
    PlantIdTheme(false) {
        DiagnoseNoResultScreen(image = "")
    }
}
