package com.albevo.plantid.ui.screens.home.plantDetail

import android.content.Context
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.buildCareList
import com.albevo.plantid.data.model.TableContent
import com.albevo.plantid.ui.common.composables.BannerToggleItem
import com.albevo.plantid.ui.common.composables.CareList
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.DataBottomSheet
import com.albevo.plantid.ui.common.composables.DataBottomSheetData
import com.albevo.plantid.ui.common.composables.LoadingPage
import com.albevo.plantid.ui.common.composables.rememberCollapsingToolbar
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.theme.SectionBackground
import com.albevo.plantid.ui.theme.TitleTextStyle
import com.myplant.identifier.R
import java.util.Calendar
import java.util.Locale

@Suppress("LongMethod")
@Composable
fun PlantDetailScreen(
    id: String,
    show: Boolean = false,
    modifier: Modifier = Modifier,
    appState: PlantIdAppState?,
    model: PlantDetailViewModel = viewModel(factory = PlantDetailViewModel.provideFactory(id)),
    myPlantsViewModel: SpaceViewModel,
    context: Context = BaseContentProvider.getContext(),
    isPremium: Boolean
) {
    // Called on every recomposition of this screen, not once.
    appState?.start()
    val uiState by model.state.collectAsStateWithLifecycle()

    // Plain remember, so an open space sheet does not survive recreation, unlike the saveable
    // flags below.
    var spaceOperationSheetState by remember { mutableStateOf(SpaceOperationSheet()) }
    val (scrollState, isShown) = rememberCollapsingToolbar()

    var hasFeedback by rememberSaveable { mutableStateOf(false) }
    var showFeedback by rememberSaveable { mutableStateOf(false) }
    // -1 means no gallery preview is open. rememberSaveable keeps an open preview across activity
    // recreation.
    var selectGalleryIndex by rememberSaveable {
        mutableStateOf(-1)
    }
    var tab1ActiveIndex by rememberSaveable {
        mutableIntStateOf(0)
    }
    var tab2ActiveIndex by rememberSaveable {
        mutableIntStateOf(0)
    }

    // Only a change of hasFeedback restarts this. When it becomes true, the feedback tag is forced
    // visible once, and later dismissals through setShowFeedback are not undone.
    LaunchedEffect(hasFeedback) {
        if (hasFeedback) {
            showFeedback = true
        }
    }
    var isScrolling by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once per entry into composition and arms the onPageLoaded check
    // below.
    LaunchedEffect(key1 = Unit) {
        isScrolling = true
    }
    // Reruns for every new uiState. Once isScrolling is set and loading has finished, each later
    // state change calls onPageLoaded again, not just the first.
    LaunchedEffect(uiState) {
        if (isScrolling && !uiState.isLoading) {
            appState?.onPageLoaded()
        }
    }

    // An open gallery preview replaces the whole detail page.
    if (selectGalleryIndex == -1) {
        if (uiState.isLoading) {
            LoadingPage()
        } else {
            // bottomSheetData and bottomSheetState live inside this content block and are shared
            // by both tabs. They reset whenever the block leaves composition.
            DataBottomSheet(null, appState) {
                val bottomSheetData = remember {
                    mutableStateOf(DataBottomSheetData())
                }
                val bottomSheetState = remember {
                    mutableStateOf(false)
                }
                if (isShown) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(15.dp, 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            uiState.plantName,
                            modifier = Modifier.weight(1f),
                            style = TitleTextStyle
                        )
                        // The tag shows feedback only when the caller's show flag, hasFeedback and
                        // showFeedback are all true.
                        FeedbackTag(
                            setShowFeedback = { showFeedback = it },
                            showFeedBack = show && hasFeedback && showFeedback,
                            isPremium = isPremium,
                            spaceOperationShow = spaceOperationSheetState.isVisible,
                            openSpace = { _, _, _ ->
                                spaceOperationSheetState = SpaceOperationSheet(isVisible = true)
                            }
                        )
                    }
                }
                // scrollState is the same one returned by rememberCollapsingToolbar, so scrolling
                // this column is what toggles isShown and the header row.
                Column(Modifier.verticalScroll(scrollState)) {
                    // tab1ActiveIndex is a position in this two-entry list: 0 for care plan data,
                    // 1 for health care.
                    Table(
                        arrayListOf(
                            TableContent(type = stringResource(R.string.care_plan_data), onTypeChange = {
                                CaresTab(uiState, appState = appState, onClick = {
                                    bottomSheetData.value = it
                                    bottomSheetState.value = true
                                })
                            }),
                            TableContent(type = stringResource(R.string.health_care), onTypeChange = {
                                DescriptionTab(
                                    uiState,
                                    bottomSheetData,
                                    bottomSheetState,
                                    appState = appState,
                                    activeIndex = tab2ActiveIndex,
                                    onTabClick = {
                                        tab2ActiveIndex = it
                                    }, onGalleryClick = {
                                        selectGalleryIndex = it
                                    })
                            })
                        ),
                        activeIndex = tab1ActiveIndex,
                        onClickTab = { tab1ActiveIndex = it }
                    )
                }
            }
        }
    } else {
        // The index comes from onGalleryClick in DescriptionTab. Resetting it to -1 on back brings
        // the detail page back, but the bottom-sheet state remembered inside DataBottomSheet was
        // dropped when the page left composition.
        GalleryPreviewDetail(appState!!, selectGalleryIndex, list = uiState.gallery, onBackHandler = {
            selectGalleryIndex = -1
        })
    }
    // Composed on every branch, including loading and gallery preview. appState must be non-null
    // by the time this runs, because the !! throws a NullPointerException on the first composition
    // otherwise.
    SpaceOperationSheet(
        appState!!,
        spaceOperationSheetState,
        myPlantsViewModel,
        openSpace = {
            spaceOperationSheetState = SpaceOperationSheet()
        }
    )
}

/**
 * viewModel() builds the default MoonTipsViewModel from the factory only when none exists yet for
 * the owner. So its "yyyy-MM-dd" date is the day it was first created, and later recompositions
 * reuse that instance and date.
 */
@Composable
fun CaresTab(
    uiState: PlantDetailUiState,
    model: MoonTipsViewModel = viewModel(
        factory = MoonTipsViewModel.provideFactory(
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        )
    ),
    careTipsViewModel: CareTipsViewModel = viewModel(),
    appState: PlantIdAppState?,
    onClick: (DataBottomSheetData) -> Unit
) {
    val mState by model.state.collectAsStateWithLifecycle()
    val careState by careTipsViewModel.state.collectAsStateWithLifecycle()

    // The key is a Boolean, so the effect reruns only when the status crosses INIT in either
    // direction. The fetch happens only on the non-INIT side, and onError discards any failure.
    LaunchedEffect(key1 = careState.requestStatus != RequestStatus.INIT) {
        if (careState.requestStatus != RequestStatus.INIT) {
            careTipsViewModel.getCareTipsVideo(appState, onError = {})
        }
    }
    // The moon tip is requested once each time this tab enters composition.
    LaunchedEffect(key1 = Unit) {
        model.getMoonTip()
    }
    Column(verticalArrangement = Arrangement.Top) {
        BannerToggleItem(
            title = stringResource(R.string.care_plan_data),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { OutDoorCares(uiState, onClick) }

        BannerToggleItem(
            title = stringResource(R.string.health_care),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { HealthCareList(appState) }
        BannerToggleItem(
            title = stringResource(R.string.care_tips),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            Column {
                CareTips(
                    state = careState,
                    appState = appState
                )
            }
        }
        BannerToggleItem(
            title = stringResource(R.string.care_plan_data),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            MoonToolBar(
                state = mState
            )
        }

        Spacer(modifier = Modifier.size(30.dp))
        // A null plantDetail or description is treated as an empty description.
        val description = uiState.plantDetail?.description ?: ""
        // The section appears if any of the three sources has data, though only history is passed
        // to the content.
        if (description.isNotEmpty() || uiState.indoorCares.isNotEmpty() || uiState.history.isNotEmpty()) {
            BannerToggleItem(
                title = stringResource(R.string.general_information),
                modifier = Modifier
                    .background(SectionBackground, RectangleShape)
                    .padding(horizontal = 15.dp),
                contentModifier = Modifier,
                topPadding = 20.dp,
                horizontalPadding = 15.dp,
            ) {
                Column {
                    InformationTopElement(history = uiState.history)
                }
            }
        }
        Spacer(modifier = Modifier.size(30.dp))
        if (uiState.popularQuestions.isNotEmpty()) {
            BannerToggleItem(
                title = stringResource(R.string.popular_questions),
                modifier = Modifier
                    .background(SectionBackground, RectangleShape)
                    .padding(horizontal = 15.dp),
                contentModifier = Modifier,
                topPadding = 20.dp,
                horizontalPadding = 15.dp,
            ) {
                Column {
                    CommonProblems(uiState.popularQuestions)
                }
            }
        }
    }
}


@Composable
fun DescriptionTab(
    uiState: PlantDetailUiState,
    bottomSheetData: MutableState<DataBottomSheetData>,
    bottomSheetState: MutableState<Boolean>,
    appState: PlantIdAppState?,
    activeIndex: Int,
    onTabClick: (Int) -> Unit,
    onGalleryClick: (Int) -> Unit,
) {
    val gallery = uiState.gallery
    if (gallery.isNotEmpty()) {
        // Emitted outside the Column below, so it lands directly in the caller's layout, above the
        // location choice.
        BannerToggleItem(
            title = "Gallery",
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
            bottomPadding = 15.dp,
        ) {
            // The clicked index is handed up and switches the whole screen to the gallery preview.
            GalleryList(gallery, clickItem = onGalleryClick)
        }
    }

    Column(verticalArrangement = Arrangement.Top) {
        // Each field is copied into the existing object rather than replacing
        // bottomSheetData.value, so the held reference never changes. bottomSheetState is set
        // last, after every field is filled.
        ChoosePlantLocation(
            uiState,
            onTabClick = onTabClick,
            notification = {
                bottomSheetData.value.url= it.url
                bottomSheetData.value.symptomsName= it.symptomsName
                bottomSheetData.value.symptomsDescription= it.symptomsDescription
                bottomSheetData.value.symptomsImgUrl= it.symptomsImgUrl
                bottomSheetData.value.blurImagePosition= it.blurImagePosition
                bottomSheetData.value.plantImgUrl= it.plantImgUrl
                bottomSheetData.value.img= it.img
                bottomSheetData.value.title= it.title
                bottomSheetState.value= true
            }, activeIndex = activeIndex
        )
        if (uiState.commonProblems.isNotEmpty()) {
            BannerToggleItem(
                title = stringResource(R.string.common_problems),
                modifier = Modifier,
                topPadding = 30.dp,
                horizontalPadding = 15.dp,
                bottomPadding = 15.dp,
            ) { CommonProblemList(uiState.commonProblems, appState) }
        }
    }
}

@Composable
fun IndoorTab(
    plant: PlantDetailUiState,
    onSymptomsSelect: (DataBottomSheetData) -> Unit
) {
    Column(
        Modifier
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        BannerToggleItem(
            title = stringResource(R.string.cares),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {  IndoorCares(plant, onSymptomsSelect ) }

        BannerToggleItem(
            title = stringResource(R.string.plant_requirements),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { OutDoorPlantRequirementCards(Modifier, plant, onSymptomsSelect ) }

    }
}

@Composable
fun HarvestTab(
    plant: PlantDetailUiState,
    onSymptomsSelect: (DataBottomSheetData) -> Unit
) {
    Column(
        Modifier
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        BannerToggleItem(
            title = stringResource(R.string.fruiting_requirements),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { IndoorReproduce(plant, onSymptomsSelect) }

        BannerToggleItem(
            title = stringResource(R.string.options),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            OutDoorCares(
                plant,
                onSymptomsSelect
            )
        }

    }
}
@Composable
fun OutdoorTab(plant: PlantDetailUiState, onSymptomsSelect: (DataBottomSheetData) -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        BannerToggleItem(
            title = stringResource(R.string.cares),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            OutdoorCares(
                plant,
                onSymptomsSelect
            )
        }
        BannerToggleItem(
            title = stringResource(R.string.plant_requirements),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { OutDoorPlantRequirementCards(Modifier, plant,onSymptomsSelect) }
        BannerToggleItem(
            title = stringResource(R.string.options),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            OutDoorCares(
                plant,
                onSymptomsSelect
            )
        }
    }
}


@Composable
fun ChoosePlantLocation(
    plant: PlantDetailUiState,
    activeIndex: Int,
    onTabClick: (Int) -> Unit,
    notification: (DataBottomSheetData) -> Unit,
) {
    // Rebuilt on every composition in the fixed order indoor, outdoor, harvest, keeping only
    // non-empty groups. activeIndex is a position in this filtered list, so the same index can
    // pick a different group when the data changes.
    val plantLocationCate = mutableListOf<TableContent>()
    if (plant.indoorCares.isNotEmpty()) {
        plantLocationCate.add(TableContent(type = stringResource(R.string.indoor), onTypeChange = {
            IndoorTab(plant, notification)
        }))
    }
    if (plant.outdoorCares.isNotEmpty()) {
        plantLocationCate.add(TableContent(type = stringResource(R.string.outdoor), onTypeChange = {
            OutdoorTab(plant, notification)
        }))
    }
    if (plant.harvest.isNotEmpty()) {
        plantLocationCate.add(TableContent(type = stringResource(R.string.harvest), onTypeChange = {
            HarvestTab(plant, notification)
        }))
    }
    // With no group at all, nothing is drawn, not even the heading.
    if (plantLocationCate.size == 0) return
    Column {
        // Two or more groups get a heading and a tab row driven by activeIndex.
        if (plantLocationCate.size > 1) {
            Text(
                "Choose plant location",
                Modifier
                    .padding(start = 15.dp, top = 30.dp),
                style = TitleTextStyle
            )
            Table(plantLocationCate, activeIndex = activeIndex, onClickTab = onTabClick)
        } else {
            // A single location is shown directly, without the tab row.
            plantLocationCate.first().onTypeChange()
        }
    }
}


@Composable
fun OutDoorCares(plant: PlantDetailUiState, onClick: (DataBottomSheetData) -> Unit) {
    // Always built from outdoorCares, whichever tab calls it, including HarvestTab and the options
    // section of OutdoorTab.
    val cares = buildCareList(
        listOf(
            CareType.Difficulty, CareType.Water, CareType.Fertilizer,
            CareType.Prune
        ),
        plant.outdoorCares,
        plant.plantName,
        plant.imageUrl,
        plant.careVideo?.repot
    )
    CareList(
        modifier = Modifier,
        cares = cares,
        iconSize = 8f,
        unitSize = 8f,
        type = CareListType.Care,
        showPremium = false
    ) {
        onClick(it)
    }
}
@Composable
fun OutDoorPlantRequirementCards(modifier: Modifier,plant: PlantDetailUiState,onClick: (DataBottomSheetData) -> Unit) {
    // Built from outdoorCares as well, so IndoorTab shows the outdoor requirement values.
    CareList(modifier = Modifier, cares = buildCareList(
        listOf(
            CareType.Soil,
            CareType.Sunlight,
            CareType.Benefits,
            CareType.Hibernation, CareType.HibernationZone, CareType.Temperature
        ),
        plant.outdoorCares,
        plant.plantName,
        plant.imageUrl,
        plant.careVideo?.repot
    ), iconSize = 8f, unitSize = 8f, type = CareListType.Requirement){
        onClick(it)
    }
}
