/*
 * Renders the plant detail page, which shows a loader until the plant has loaded. After that it
 * shows a scrollable column with a cover banner, two top tabs (care data and health care), an
 * optional like/dislike prompt, a back button and a header row that appears once scrolling passes
 * a point. PlantDetailScreen holds the page-level state (tab indices, gallery index, feedback
 * flags and space sheet) and passes it down as values, callbacks or MutableState objects. CaresTab
 * and DescriptionTab fill the two tabs. ChoosePlantLocation builds indoor, outdoor and harvest
 * sub-tabs from whichever care lists have entries. The card-list composables below build cards
 * with buildCareModels from a fixed list of CareType values and report a tapped card upward as
 * CareDetailData, which ends in the care bottom sheet.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import android.content.Context
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.data.model.TableContent
import com.albevo.plantid.ui.common.composables.BannerToggleItem
import com.albevo.plantid.ui.common.composables.CareDataBottomSheet
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.FeedBack
import com.albevo.plantid.ui.common.composables.ImageBanner
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.common.composables.MaskIconButton
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareList
import com.albevo.plantid.ui.common.composables.scrollStateAndShowBackToolbar
import com.albevo.plantid.ui.screens.home.identification.plantRequirementCards
import com.albevo.plantid.ui.screens.home.space.SpaceOperationFlow
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.theme.SectionBackground
import com.albevo.plantid.ui.theme.TitleTextStyle
import com.myplant.identifier.R
import java.util.Calendar
import java.util.Locale

/**
 * show marks a plant of the user's own spaces (`my_plant/{id}`): it enables the like / dislike
 * feedback. isPremium shows the add-to-space button of the collapsed header (`plant/{id}`).
 */
@Suppress("LongMethod")
@Composable
fun PlantDetailScreen(
    id: String,
    show: Boolean = false,
    modifier: Modifier = Modifier,
    appState: PlantIdAppState?,
    model: PlantDetailViewModel = viewModel(factory = PlantDetailViewModel.provideFactory(id)),
    myPlantsViewModel: SpaceViewModel,
    context: Context = BaseContentProvider.requireContext(),
    isPremium: Boolean
) {
    // Sits in the composable body, so it runs on every composition and recomposition of this
    // screen, not once.
    appState?.enableScreenTrack()
    // The State object is kept alongside the delegated uiState because plantNameBanner and the
    // like, dislike and add-to-space actions take the State itself and read it when they run.
    val planDetailState = model.state.collectAsStateWithLifecycle()
    // Each read of uiState reads planDetailState.value, so every new value from the view model
    // recomposes this function.
    val uiState by planDetailState

    // Starts with a default SpaceOperationSheet rather than null. The MutableState object is
    // handed to AddPlantToSpaceAction so that action can replace the sheet. The delegate below is
    // what SpaceOperationFlow and FeedbackTag read.
    val spaceOperationSheet = remember { mutableStateOf<SpaceOperationSheet?>(SpaceOperationSheet()) }
    var spaceOperationSheetState by spaceOperationSheet
    // isShown is derived from scrollState. It drives whether the white header row is drawn.
    val (scrollState, isShown) = scrollStateAndShowBackToolbar()

    // Kept as a MutableState so the like and dislike actions can set it. Once it is true, the
    // FeedBack prompt is removed and the header tag can take its place. rememberSaveable keeps it
    // across activity recreation.
    val hasFeedbackState = rememberSaveable { mutableStateOf(false) }
    var hasFeedback by hasFeedbackState
    // Controls only the header tag. It is set true by the effect below and can be changed by
    // FeedbackTag through setShowFeedback.
    var showFeedback by rememberSaveable { mutableStateOf(false) }
    // -1 means no preview. Any other value is an index into uiState.plantImages for
    // GalleryPreviewDetail.
    var selectGalleryIndex by rememberSaveable {
        mutableStateOf(-1)
    }
    // Index of the outer tab: 0 for care data, 1 for health care. It lives here, outside the
    // gallery branch, so the chosen tab is still selected after the preview closes.
    var tab1ActiveIndex by rememberSaveable {
        mutableIntStateOf(0)
    }
    // Index into the location tabs that ChoosePlantLocation builds. Those tabs are filtered, so
    // the same index can name a different location when a care list is empty.
    var tab2ActiveIndex by rememberSaveable {
        mutableIntStateOf(0)
    }

    // Relaunches whenever hasFeedback changes. It also relaunches after recreation with a saved
    // true value, which sets showFeedback back to true even if it had been cleared.
    LaunchedEffect(hasFeedback) {
        if (hasFeedback) {
            showFeedback = true
        }
    }
    // isScrolling only gates the onPageLoaded call below.
    var isScrolling by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // A Unit key means this runs once when the screen enters composition. It flips the gate that
    // lets the next effect report loading.
    LaunchedEffect(key1 = Unit) {
        isScrolling = true
    }
    // Keyed on the whole uiState, so it reruns for every new state value. Each run after isLoading
    // is false calls onPageLoaded again, not only the first.
    LaunchedEffect(uiState) {
        if (isScrolling && !uiState.isLoading) {
            appState?.onPageLoaded()
        }
    }

    // An open gallery preview replaces the whole detail page.
    if (selectGalleryIndex == -1) {
        // While isLoading is true, none of the page, the back button or the header is composed.
        // Only the space flow at the bottom still runs.
        if (uiState.isLoading) {
            Loading()
        } else {
            // bottomSheetData and bottomSheetState are the care sheet's own detail and open flag,
            // shared by both tabs: a care card sets the detail, then opens the sheet. They reset
            // whenever the block leaves composition.
            CareDataBottomSheet(Modifier, appState!!) { bottomSheetState, bottomSheetData ->
                Box(modifier) {
                    // scrollState is the same one returned by scrollStateAndShowBackToolbar, so
                    // scrolling this column is what toggles isShown and the header row.
                    Column(Modifier.verticalScroll(scrollState)) {
                        // Cover selection: a non-empty coverUrl wins. An empty or null cover falls
                        // back to the first gallery image, and with no images at all an empty
                        // string is passed.
                        ImageBanner(
                            uiState.plantDetail?.coverUrl?.takeIf { it.isNotEmpty() }
                                ?: uiState.plantImages.firstOrNull() ?: ""
                        ) { plantNameBanner(planDetailState) }
                        // The tab contents are built again on each composition. Only the selected
                        // index, held in tab1ActiveIndex, persists.
                        Tabs(
                            arrayListOf(
                                TableContent(tab = stringResource(R.string.care_plan_data), content = {
                                    CaresTab(
                                        uiState,
                                        appState = appState,
                                        onClick = CareDetailSelectHandler(bottomSheetData, bottomSheetState)
                                    )
                                }),
                                TableContent(tab = stringResource(R.string.health_care), content = {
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
                            selectedTab = tab1ActiveIndex,
                            onClick = { tab1ActiveIndex = it }
                        )
                        // A plant of the user's own spaces asks for feedback until it is given.
                        if (show && !hasFeedback) {
                            // Both actions receive the same hasFeedbackState, so either vote sets
                            // it and hides this prompt on the next composition.
                            FeedBack(
                                text = stringResource(R.string.feedback_useful),
                                upVoteOnClick = PlantLikeAction(show, planDetailState, hasFeedbackState),
                                downVoteOnClick = PlantDislikeAction(show, planDetailState, hasFeedbackState),
                                modifier = Modifier.padding(15.dp)
                            )
                        }
                    }
                    // Drawn after the column inside the Box, so it stays on top of the banner
                    // while the column scrolls.
                    MaskIconButton(
                        icon = painterResource(R.mipmap.ic_arrow_left),
                        onClick = navigateUpAction(appState)
                    )
                    // Drawn last in the Box, so the header row overlays the top of the scrolled
                    // content rather than pushing it down.
                    if (isShown) {
                        Row(
                            Modifier
                                .background(Color.White)
                                .statusBarsPadding()
                                .fillMaxWidth()
                                .padding(15.dp, 9.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // weight(1f) lets the name take the remaining width, keeping
                            // FeedbackTag pushed to the end of the row. A null plantDetail shows
                            // an empty title.
                            Text(
                                uiState.plantDetail?.name ?: "",
                                modifier = Modifier.weight(1f),
                                style = TitleTextStyle
                            )
                            // The tag is shown only when all three hold: the plant is the user's
                            // own, a vote has been given and showFeedback is still true. A null
                            // sheet state counts as closed.
                            FeedbackTag(
                                setShowFeedback = { showFeedback = it },
                                showFeedBack = show && hasFeedback && showFeedback,
                                isPremium = isPremium,
                                spaceOperationShow = spaceOperationSheetState?.showSheet ?: false,
                                openSpace = AddPlantToSpaceAction(spaceOperationSheet, planDetailState, appState)
                            )
                        }
                    }
                }
            }
        }
    } else {
        // The index comes from onGalleryClick in DescriptionTab. Resetting it to -1 on back brings
        // the detail page back, but the bottom-sheet state remembered inside CareDataBottomSheet
        // was dropped when the page left composition.
        GalleryPreviewDetail(appState!!, selectGalleryIndex, painters = uiState.plantImages, onClose = {
            selectGalleryIndex = -1
        })
    }
    // Composed outside the gallery and loading branches, so the space sheet stays in composition
    // in every state of the page. A null sheet state is replaced by a fresh default. updateParams
    // writes back into spaceOperationSheet, which FeedbackTag reads. appState must be non-null
    // here.
    SpaceOperationFlow(
        appState!!,
        spaceOperationSheetState ?: SpaceOperationSheet(),
        myPlantsViewModel,
        updateParams = {
            spaceOperationSheetState = it
        }
    )
}

/**
 * Fills the care-data tab with a fixed order of sections: care plan, health care, care tips
 * videos, moon tips, then general information and popular questions when their data exists. The
 * moon tips view model's default factory is keyed by the current date, formatted as year-month-day
 * in the default locale. viewModel() only uses the factory when no instance exists for the owner,
 * so the date is the one at first creation. Care status messages and moon tips loading are started
 * from effects, and card taps go to onClick.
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
    onClick: (CareDetailData) -> Unit
) {
    // Both are collected as State objects and handed to the helper composables, which read .value
    // themselves.
    val mState = model.uiState.collectAsStateWithLifecycle()
    val careState = careTipsViewModel.state.collectAsStateWithLifecycle()

    // The key is a Boolean, so the effect reruns only when the status crosses INIT in either
    // direction. On the non-INIT side the status is shown and set back to INIT.
    LaunchedEffect(key1 = careState.value.requestStatus != RequestStatus.INIT) {
        if (careState.value.requestStatus != RequestStatus.INIT) {
            // The helper builds a lambda that is invoked at once. It reads careState.value when it
            // runs, not when the key was computed.
            CaresTabStatusEffect(appState, careTipsViewModel, careState)()
        }
    }
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so moon tips are requested once each time this tab enters composition,
        // including each switch back to this tab.
        CaresTabMoonTipsEffect(model)()
    }
    Column(verticalArrangement = Arrangement.Top) {
        // The care plan helper passes onClick through, so a care card here reaches the
        // bottom-sheet handler that PlantDetailScreen gave this tab.
        BannerToggleItem(
            title = stringResource(R.string.care_plan_data),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { CaresTabCarePlanItem(uiState, onClick)() }

        // The diagnose card is built from appState alone and takes no plant data.
        BannerToggleItem(
            title = stringResource(R.string.health_care),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { CaresTabDiagnoseCard(appState)() }
        BannerToggleItem(
            title = stringResource(R.string.care_tips),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            Column {
                // Reads the care tips state collected above rather than uiState.
                CaresTabVideos(
                    careTipsState = careState,
                    appState = appState
                )()
            }
        }
        BannerToggleItem(
            title = stringResource(R.string.care_plan_data),
            modifier = Modifier,
            contentModifier = Modifier.padding(horizontal = 15.dp),
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            // Shows the moon tips from mState, which the effect above asked to load.
            CaresTabMoonTips(
                moonTipsState = mState
            )()
        }

        // The spacer is always drawn, even when the general information section below is skipped.
        Spacer(modifier = Modifier.size(30.dp))
        // A null plantDetail or generalInformation is treated as empty.
        val description = uiState.plantDetail?.generalInformation ?: ""
        // The section appears if any of the three sources has data.
        if (description.isNotEmpty() || uiState.plantCares.isNotEmpty() || uiState.plantWeedInfo.isNotEmpty()) {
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
                    // Receives the whole uiState. Any of description, plantCares or plantWeedInfo
                    // having data is enough for this section to appear.
                    CaresTabIdentification(uiState)()
                }
            }
        }
        // Also always drawn, whether or not the FAQ section follows.
        Spacer(modifier = Modifier.size(30.dp))
        // With no FAQs, the popular questions section is left out entirely.
        if (uiState.faqs.isNotEmpty()) {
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
                    CaresTabPopularQuestions(uiState)()
                }
            }
        }
    }
}


/**
 * Fills the health-care tab. It shows a gallery strip when there are images, then the location
 * tabs, then common problems when that list has entries. A gallery tap passes its index to
 * onGalleryClick, which PlantDetailScreen stores so the preview replaces the page. Care taps in
 * the location tabs write bottomSheetData and then bottomSheetState of the sheet shared with
 * CaresTab.
 */
@Composable
fun DescriptionTab(
    uiState: PlantDetailUiState,
    bottomSheetData: MutableState<CareDetailData>,
    bottomSheetState: MutableState<Boolean>,
    appState: PlantIdAppState?,
    activeIndex: Int,
    onTabClick: (Int) -> Unit,
    onGalleryClick: (Int) -> Unit,
) {
    val gallery = uiState.plantImages
    // The gallery is emitted outside the Column below, directly into whatever layout holds this
    // tab's content.
    if (gallery.isNotEmpty()) {
        BannerToggleItem(
            title = "Gallery",
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
            bottomPadding = 15.dp,
        ) {
            Gallery(Modifier.padding(start = 15.dp), gallery, onClick = onGalleryClick)
        }
    }

    Column(verticalArrangement = Arrangement.Top) {
        // The selected detail is stored first and bottomSheetState is set last, so the sheet
        // opens on the detail just chosen.
        ChoosePlantLocation(
            uiState,
            onTabClick = onTabClick,
            notification = DescriptionTabCareSelected(bottomSheetData, bottomSheetState),
            activeIndex = activeIndex
        )
        // Common problems appear only when commonDiseaseList has entries.
        if (uiState.commonDiseaseList.isNotEmpty()) {
            BannerToggleItem(
                title = stringResource(R.string.common_problems),
                modifier = Modifier,
                topPadding = 30.dp,
                horizontalPadding = 15.dp,
                bottomPadding = 15.dp,
            ) { DescriptionTabDiseases(uiState, appState)() }
        }
    }
}

/**
 * Indoor layout with two sections: the indoor care cards from IndoorCares, then requirement cards
 * from plantRequirementCards. Both pass taps to onSymptomsSelect as CareDetailData.
 */
@Composable
fun IndoorTab(
    plant: PlantDetailUiState,
    onSymptomsSelect: (CareDetailData) -> Unit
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
        ) {
            // The indoor requirements come from the indoor cares.
            plantRequirementCards(
                Modifier,
                plant.plantClimate,
                plant.plantSeasonCares,
                plant.plantCareVideos?.repot,
                plant.plantCares,
                onSymptomsSelect
            )
        }

    }
}

/**
 * Harvest layout with a fruiting-requirements section and an options section. Both send card taps
 * to onSymptomsSelect.
 */
@Composable
fun HarvestTab(
    plant: PlantDetailUiState,
    onSymptomsSelect: (CareDetailData) -> Unit
) {
    Column(
        Modifier
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        // FruitingRequirementsCards gets the whole state and picks its own fields.
        BannerToggleItem(
            title = stringResource(R.string.fruiting_requirements),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { FruitingRequirementsCards(uiState = plant, onClick = onSymptomsSelect) }

        BannerToggleItem(
            title = stringResource(R.string.options),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            // The harvest options are the benefits and uses of the harvest cares.
            OptionsCards(
                isWater = false,
                onClick = onSymptomsSelect,
                uiState = plant
            )
        }

    }
}
/**
 * Outdoor layout with three sections: cares, requirements and options. Each is filled by an
 * outdoorTab helper that gets the plant state and onSymptomsSelect.
 */
@Composable
fun OutdoorTab(plant: PlantDetailUiState, onSymptomsSelect: (CareDetailData) -> Unit) {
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
            outdoorTabCaresContent(
                plant,
                onSymptomsSelect
            )
        }
        BannerToggleItem(
            title = stringResource(R.string.plant_requirements),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) { outdoorTabDetailContent(plant, onSymptomsSelect) }
        BannerToggleItem(
            title = stringResource(R.string.options),
            modifier = Modifier,
            topPadding = 30.dp,
            horizontalPadding = 15.dp,
        ) {
            outdoorTabOptionsContent(
                plant,
                onSymptomsSelect
            )
        }
    }
}


/**
 * Builds the location tabs from the care lists that have entries, always in the order indoor,
 * outdoor, harvest, so activeIndex indexes this filtered list. For example, with no indoor cares
 * but outdoor and harvest cares, index 0 is outdoor and index 1 is harvest. With all three lists
 * present, index 1 is outdoor. The list is rebuilt on every composition.
 */
@Composable
fun ChoosePlantLocation(
    plant: PlantDetailUiState,
    activeIndex: Int,
    onTabClick: (Int) -> Unit,
    notification: (CareDetailData) -> Unit,
) {
    // A plain list, not remembered, because each composition rebuilds it from the current plant
    // state.
    val plantLocationCate = mutableListOf<TableContent>()
    if (plant.plantCares.isNotEmpty()) {
        plantLocationCate.add(TableContent(tab = stringResource(R.string.indoor), content = {
            ChoosePlantLocationIndoor(plant, notification)()
        }))
    }
    if (plant.plantCaresOutdoor.isNotEmpty()) {
        plantLocationCate.add(TableContent(tab = stringResource(R.string.outdoor), content = {
            ChoosePlantLocationOutdoor(plant, notification)()
        }))
    }
    if (plant.plantHarvestCares.isNotEmpty()) {
        plantLocationCate.add(TableContent(tab = stringResource(R.string.harvest), content = {
            ChoosePlantLocationHarvest(plant, notification)()
        }))
    }
    // With no location data at all, nothing is emitted: no heading and no Column.
    if (plantLocationCate.size == 0) return
    Column {
        // The heading and tab row appear only when there are two or three locations to choose
        // between.
        if (plantLocationCate.size > 1) {
            Text(
                "Choose plant location",
                Modifier
                    .padding(start = 15.dp, top = 30.dp),
                style = TitleTextStyle
            )
            Tabs(plantLocationCate, selectedTab = activeIndex, onClick = onTabClick)
        } else {
            // A single location is shown directly, without the tab row.
            plantLocationCate.first().content()
        }
    }
}


/**
 * Requests Difficulty, Water, Fertilizer and Prune from plantCaresOutdoor. Unlike IndoorCares, it
 * does not request Repot. Climate, season cares and the repot video are passed as well.
 */
@Composable
fun OutDoorCares(plant: PlantDetailUiState, onClick: (CareDetailData) -> Unit) {
    // Built from plantCaresOutdoor; it is the outdoor tab's care list.
    val cares = buildCareModels(
        listOf(
            CareType.Difficulty, CareType.Water, CareType.Fertilizer,
            CareType.Prune
        ),
        plant.plantCaresOutdoor,
        plant.plantClimate,
        plant.plantSeasonCares,
        plant.plantCareVideos?.repot
    )
    // Taps are wrapped by OutDoorCaresCareClick. IndoorCares and OutDoorPlantRequirementCards use
    // outDoorCareCardSelection instead.
    NotOnClickWhenNotDescCareList(
        modifier = Modifier,
        careList = cares,
        horizontalArrangement = 8.dp,
        verticalArrangement = 8.dp,
        careListType = CareListType.forward,
        onItemClick = OutDoorCaresCareClick(onClick)
    )
}

/**
 * The indoor tab's care list, built from plantCares.
 */
@Composable
fun IndoorCares(plant: PlantDetailUiState, onClick: (CareDetailData) -> Unit) {
    // Same request as the outdoor list with Repot added. Values are taken from plantCares, the
    // same list whose entries decide whether ChoosePlantLocation offers the indoor tab.
    val cares = buildCareModels(
        listOf(
            CareType.Difficulty, CareType.Water, CareType.Fertilizer,
            CareType.Prune, CareType.Repot
        ),
        plant.plantCares,
        plant.plantClimate,
        plant.plantSeasonCares,
        plant.plantCareVideos?.repot
    )
    // Uses outDoorCareCardSelection to turn a tapped card into the CareDetailData given to
    // onClick.
    NotOnClickWhenNotDescCareList(
        modifier = Modifier,
        careList = cares,
        horizontalArrangement = 8.dp,
        verticalArrangement = 8.dp,
        careListType = CareListType.forward,
        onItemClick = outDoorCareCardSelection(onClick)
    )
}

/**
 * Requests Soil, Sunlight, Benefits, Hibernation, HibernationZone and Temperature from
 * plantCaresOutdoor. Unlike the two care lists above, it applies the caller's modifier and does
 * not use a fixed Modifier. Taps go through outDoorCareCardSelection to onClick.
 */
@Composable
fun OutDoorPlantRequirementCards(modifier: Modifier,plant: PlantDetailUiState,onClick: (CareDetailData) -> Unit) {
    // Built from plantCaresOutdoor: the outdoor tab's requirement values.
    NotOnClickWhenNotDescCareList(modifier = modifier, careList = buildCareModels(
        listOf(
            CareType.Soil,
            CareType.Sunlight,
            CareType.Benefits,
            CareType.Hibernation, CareType.HibernationZone, CareType.Temperature
        ),
        plant.plantCaresOutdoor,
        plant.plantClimate,
        plant.plantSeasonCares,
        plant.plantCareVideos?.repot
    ), horizontalArrangement = 8.dp, verticalArrangement = 8.dp, careListType = CareListType.forward,
        onItemClick = outDoorCareCardSelection(onClick))
}
