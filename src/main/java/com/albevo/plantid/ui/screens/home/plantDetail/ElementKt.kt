/*
 * Compose building blocks for the plant detail screen. They cover a tab bar with a sliding
 * indicator, horizontal rows of videos, gallery thumbnails and problem images, a question list, an
 * expandable moon-tips card, and grids of care cards. Tabs and CustomTabBar work as a pair: the
 * bar reports its measured size upward, and Tabs turns that into a per-tab width and slides an
 * indicator to selectedTab. Tabs keeps the measured width and MoonTips keeps an expanded flag. The
 * other composables mostly take their data as parameters or from a PlantDetailUiState and report
 * taps through callbacks, so the caller owns selection and navigation.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import android.content.Context
import android.icu.text.SimpleDateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.MoonTipsResponse
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.data.model.ImageData
import com.albevo.plantid.data.model.Question
import com.albevo.plantid.data.model.TableContent
import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.common.composables.*
import com.albevo.plantid.ui.screens.home.identification.*
import com.albevo.plantid.ui.theme.*
import com.myplant.identifier.R
import java.util.Locale

/**
 * Segmented tab bar whose selection is owned by the caller. selectedTab decides which title is
 * highlighted and which entry's content is drawn under the bar, while onClick only reports the
 * tapped index. selectedTab must be a valid index of tabTitles, because the content lookup below
 * indexes the list directly.
 */
@Composable
fun Tabs(
    tabTitles: List<TableContent>, modifier: Modifier = Modifier, selectedTab: Int,
    onClick: (Int) -> Unit,
) {
    // width of a single tab in px, taken from the measured tab bar
    var tabWidth by remember { mutableStateOf(0) }
    // The indicator's x position is tabWidth times selectedTab, animated over 300 ms, and y stays
    // 0. Example: a bar measured 300 px wide with 3 tabs gives tabWidth 100, so selecting index 2
    // slides the indicator to x = 200 px.
    val offset by animateIntOffsetAsState(
        targetValue = IntOffset(tabWidth * selectedTab, 0),
        animationSpec = tween(durationMillis = 300),
        label = "offset"
    )
    Column {
        // The outer pill is 38.dp tall with 2.dp of inner padding, so its children get 34.dp,
        // which is the indicator's height below.
        Box(
            modifier = modifier
                .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                .height(38.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(color = light_red6, shape = RectangleShape)
                .padding(2.dp)
        ) {
            // The bar is measured inside the 2.dp padding, so tabWidth is that inner width divided
            // by the tab count using integer division. For example, 301 px over 3 tabs gives 100
            // px and drops the leftover pixel. The isNotEmpty check avoids a division by zero and
            // leaves tabWidth at 0 for an empty list.
            CustomTabBar(
                tabs = tabTitles,
                selectedTab = selectedTab,
                onSizeChanged = {
                    if (tabTitles.isNotEmpty())
                        tabWidth = it.width / tabTitles.size
                },
                onTabSelected = { index ->
                    onClick(index)
                }
            )
            // This is the sliding indicator. It is composed after the bar and would cover the
            // titles, so the bar's zIndex(1f) lifts the text above it. Its width converts the
            // pixel tabWidth to dp with the current density, and it stays 0 wide until the bar has
            // been measured.
            Box(
                modifier = Modifier
                    .offset { offset }
                    .width(with(LocalDensity.current) { tabWidth.toDp() })
                    .height(34.dp)
                    .clip(RoundedCornerShape(23.dp))
                    .background(color = tabAccent, shape = RectangleShape),
                contentAlignment = Alignment.Center
            ) { }
        }
        // Only the selected entry's content is composed, below the pill. Switching tabs replaces
        // it, so state remembered inside a tab's content does not survive leaving that tab.
        tabTitles[selectedTab].content.invoke()
    }
}


/**
 * Row of equal-width tab labels that draws no indicator itself. It reports its size through
 * onSizeChanged so the caller can size and place one, and reports taps by index.
 */
@Composable
fun CustomTabBar(
    tabs: List<TableContent>,
    selectedTab: Int,
    onSizeChanged: (IntSize) -> Unit,
    onTabSelected: (Int) -> Unit
) {
    // zIndex(1f) makes the labels draw above later siblings in the same Box, such as the indicator
    // in Tabs.
    Row(
        modifier = Modifier
            .zIndex(1f)
            .onSizeChanged(onSizeChanged)
    ) {
        // Each tab gets weight 1f, so all tabs share the width equally. This is what lets Tabs
        // compute a single tab width as total width divided by count. Taps go through
        // noRippleClickable.
        tabs.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxHeight()
                    .noRippleClickable { onTabSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                // The selected label turns white so it reads on the tabAccent indicator, and the
                // others use tabAccent on the light background. The 300 ms tween matches the
                // indicator's slide.
                val colorAnim by animateColorAsState(
                    targetValue = if (selectedTab == index) Color.White else tabAccent, label = "color",
                    animationSpec = tween(300)
                )
                Text(
                    text = title.tab,
                    color = colorAnim,
                    style = Quicksand600
                )
            }
        }
    }
}

/**
 * Horizontal list of fixed 128 by 194 dp video cards. Each card's tap handler is a
 * VideoSelectAction built from appState and that video, and appState defaults to null.
 */
@Composable
fun Videos(
    videos: List<VideoData>,
    modifier: Modifier = Modifier,
    appState: PlantIdAppState? = null
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = {
            items(videos) { video ->
                Video(
                    video = video,
                    modifier = Modifier.size(128.dp, 194.dp),
                    onClick = VideoSelectAction(appState, video)
                )
            }
        }
    )
}

@Composable
fun PopularQuestions(
    modifier: Modifier = Modifier,
    questions: List<Question>
) {
    Column(modifier = modifier) {
        // Dividers go only between entries: three questions yield two dividers, one question
        // yields none, and an empty list draws nothing.
        questions.forEachIndexed { index, question ->
            Q(question.q, horizontalPadding = 0, answer = question.a)
            if (index != questions.size - 1)
                Divider(thickness = 0.1.dp, color = dividerLight)
        }
    }
}

/**
 * Collapsible moon card. Tapping the header flips a remembered expanded flag, and when open,
 * MoonTipContent animates in below it. A null response still renders, with the new-moon image, 0%
 * illumination and an empty date and phase. The flag uses plain remember, so it resets when the
 * card leaves composition.
 */
@Composable
fun MoonTips(modifier: Modifier = Modifier, response: MoonTipsResponse? = null) {
    val expanded = remember {
        mutableStateOf(false)
    }
    // linearGradient with default start and end runs from banana at the top-left to white at the
    // bottom-right of the header.
    val backgroundColor = Brush.linearGradient(listOf(banana, Color.White))
    Column(modifier = modifier) {
        // Clip and background use the same shape. All four corners are rounded at 12.dp when
        // collapsed, and only the top corners when expanded, so the header's square bottom edge
        // meets the revealed tips.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    if (!expanded.value) RoundedCornerShape(12.dp) else RoundedCornerShape(
                        12.dp,
                        12.dp,
                        0.dp,
                        0.dp
                    )
                )
                .background(
                    backgroundColor,
                    if (!expanded.value) RoundedCornerShape(12.dp) else RoundedCornerShape(
                        12.dp,
                        12.dp,
                        0.dp,
                        0.dp
                    )
                )
                .clickable {
                    expanded.value = !expanded.value
                }
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 9.dp,
                        top = 9.dp,
                        end = 15.dp,
                        bottom = 15.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // A getPhaseIcon() of 0 is treated as no icon, since 0 is not a valid Android
                    // resource id. Such responses fall through to the default image.
                    if (response != null && response.getPhaseIcon() != 0) {
                        if (response.getPhaseIcon() != 0) {
                            Image(
                                painter = painterResource(id = response.getPhaseIcon()),
                                contentDescription = null
                            )
                        } else {

                        }
                    } else {
                        // Shown when there is no response or its getPhaseIcon() is 0.
                        Image(
                            painter = painterResource(id = R.mipmap.new_moon),
                            contentDescription = null
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.mipmap.ic_lighting),
                            contentDescription = null,
                            tint = lightingTint
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Illumination is printed as given with a percent sign, and reads 0% when
                        // there is no response.
                        Text(text = "${response?.illumination ?: 0}%", style = TypeRed)
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier.padding(5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(verticalArrangement = Arrangement.Center) {
                            // Reformats the response date from yyyy-MM-dd into day, comma,
                            // abbreviated month and year. The output uses Locale.US, so the month
                            // name is English regardless of device language. A date that fails to
                            // parse prints its stack trace and shows an empty string, and so does
                            // a null response.
                            val dateText = response?.let {
                                try {
                                    val date = SimpleDateFormat("yyyy-MM-dd").parse(it.date)
                                    SimpleDateFormat("dd,MMM yyyy", Locale.US).format(date)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ""
                                }
                            } ?: ""
                            Text(
                                text = dateText,
                                style = TextPrimary12medium
                            )
                            Spacer(modifier = Modifier.height(3.dp))
                            Text(text = response?.phase ?: "", style = TextUnLight10medium)
                        }
                        // The weighted spacer pushes the moon tips title to the right of the date
                        // column.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(R.string.moon_tips),
                            style = TextPrimary12medium
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The arrow points down while collapsed and up while expanded, matching
                        // the flag that the header's click toggles.
                        Icon(
                            painter = if (!expanded.value) painterResource(id = R.mipmap.ic_arrow_down) else painterResource(id = R.mipmap.ic_arrow_up),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // Opens by growing downward from the top edge, and closes by shrinking while fading out.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically() + fadeOut()
        ) {
            MoonTipContent(response)
        }
    }
}

/**
 * Video card in which RoundedImage shows the thumbnail with a 12 corner radius. The thumbnail is
 * overlaid with an intro chip, the name and a play icon. Both the image and the play icon call the
 * same onClick.
 */
@Composable
fun Video(
    video: VideoData, modifier: Modifier,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        RoundedImage(
            image = video.image,
            modifier = Modifier
                .matchParentSize()
                .height(194.dp)
                .clip(RoundedCornerShape(12.dp)),
            onClick = onClick,
            cornerRadius = 12f
        ) {
            // The column fills the card and arranges from the bottom, so the intro and name sit
            // 10.dp above the lower left corner.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The intro sits on its own rounded gray chip, sized to its text by
                // wrapContentSize.
                Text(
                    video.intro, style = Inter700.copy(fontSize = 10.sp),
                    color = linear_gray,
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            color = intermediate_gray,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
                Spacer(modifier = Modifier.size(5.dp))
                // The name is capped at two lines and ends in an ellipsis when longer.
                Text(
                    video.name, style = Inter500.copy(fontSize = 12.sp),
                    color = white,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Image(
                painter = painterResource(id = R.mipmap.ic_play),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .noRippleClickable { onClick() }
            )
        }
    }
}

/**
 * Horizontal strip of 85 dp square thumbnails, each loaded from the given image string through a
 * Coil ImageRequest. onClick receives the position in images, not the string itself.
 */
@Composable
fun Gallery(
    modifier: Modifier = Modifier,
    images: List<String>,
    onClick: (Int) -> Unit
) {
    // Unlike Videos and CommonProblems, this row sets no content padding, so the first image
    // starts at the modifier's edge.
    LazyRow(
        content = {
            items(images.size) { index ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(images[index])
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(85.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .border(
                            width = 1.dp,
                            color = gray7,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .noRippleClickable { onClick(index) },
                    contentScale = ContentScale.Crop
                )
            }
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    )
}

/**
 * Row of named problem images (CommonProblemsListScope). Unlike Gallery, onClick receives the item
 * itself.
 */
@Composable
fun CommonProblems(
    modifier: Modifier = Modifier, images: List<ImageData>,
    onClick: (ImageData) -> Unit
) {
    // The value built by CommonProblemsListScope from images and onClick is invoked on this
    // LazyListScope, which adds the row's items. Only a 15.dp start padding is set, so the last
    // item gets no end inset.
    LazyRow(
        modifier = modifier,
        content = {
            CommonProblemsListScope(images, onClick).invoke(this)
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(start = 15.dp)
    )
}

/**
 * Care plan grid for one plant. buildCareModels builds the season, hemisphere, location type,
 * hibernation and hibernation zone cards from the plant's cares, climate and season cares. Taps
 * are wrapped in CarePlanDataItemCallback before reaching onClick.
 */
@Composable
fun CarePlanData(
    plant: PlantDetailUiState, modifier: Modifier,
    onClick: (CareDetailData) -> Unit,
    context: Context = BaseContentProvider.requireContext()
) {
    // location comes from plantDetail and is null when plantDetail is null, and repot is passed as
    // null in this call. Cards are spaced 8.dp in both directions.
    NotOnClickWhenNotDescCareList(
        modifier = modifier,
        careList = buildCareModels(
            list = listOf(
                CareType.Season,
                CareType.Hemisphere,
                CareType.LocationType,
                CareType.Hibernation,
                CareType.HibernationZone
            ),
            cares = plant.plantCares,
            plantClimate = plant.plantClimate,
            plantSeasonCare = plant.plantSeasonCares,
            repot = null,
            location = plant.plantDetail?.location,
        ),
        horizontalArrangement = 8.dp,
        verticalArrangement = 8.dp,
        onItemClick = CarePlanDataItemCallback(onClick)
    )
}

/**
 * isWater picks the sowing and greenhouse cards from uiState.plantCaresOutdoor. Otherwise it picks
 * the benefits and uses cards from uiState.plantHarvestCares.
 */
@Composable
fun OptionsCards(
    isWater: Boolean,
    modifier: Modifier = Modifier,
    onClick: ((CareDetailData)) -> Unit,
    uiState: PlantDetailUiState,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (isWater) {
            // This branch reads outdoor cares and passes no location argument, unlike
            // CarePlanData. Taps go through OptionsCardSelect1.
            NotOnClickWhenNotDescCareList(
                careList = buildCareModels(
                    list = listOf(
                        CareType.Sowing,
                        CareType.Greenhouse,
                    ),
                    cares = uiState.plantCaresOutdoor,
                    plantClimate = uiState.plantClimate,
                    plantSeasonCare = uiState.plantSeasonCares,
                    repot = null,
                ),
                horizontalArrangement = 8.dp,
                verticalArrangement = 8.dp,
                onItemClick = OptionsCardSelect1(onClick)
            )
        } else {
            // Benefits and uses come from harvest cares, the same list that
            // FruitingRequirementsCards reads. Taps go through OptionsCardSelect2.
            NotOnClickWhenNotDescCareList(
                careList = buildCareModels(
                    list = listOf(CareType.Benefits, CareType.Uses),
                    cares = uiState.plantHarvestCares,
                    plantClimate = uiState.plantClimate,
                    plantSeasonCare = uiState.plantSeasonCares,
                    repot = null,
                ),
                horizontalArrangement = 8.dp,
                verticalArrangement = 8.dp,
                onItemClick = OptionsCardSelect2(onClick)
            )
        }
    }
}

/**
 * Harvest-related cards are built from uiState.plantHarvestCares only. Climate, season care and
 * repot are passed as null.
 */
@Composable
fun FruitingRequirementsCards(
    modifier: Modifier = Modifier,
    uiState: PlantDetailUiState,
    onClick: (CareDetailData) -> Unit,
) {
    // Tapped items are forwarded to onClick through FruitingRequirementsItemCallback. Card spacing
    // is 8.dp both ways, as in the other care grids.
    NotOnClickWhenNotDescCareList(
        modifier = modifier,
        careList = buildCareModels(
            list = listOf(
                CareType.WhenToHarvest,
                CareType.HowToHarvest,
                CareType.HowToStore,
            ),
            cares = uiState.plantHarvestCares,
            plantClimate = null,
            plantSeasonCare = null,
            repot = null,
        ),
        horizontalArrangement = 8.dp,
        verticalArrangement = 8.dp,
        onItemClick = FruitingRequirementsItemCallback { onClick(it) },
    )
}

/**
 * Seven fixed rows, one per response flag: cut, water, fertilizer, insects, repot, cloning and
 * grow, separated by six DividerHorizontal lines. Every row follows one rule. A flag equal to 1,
 * or a missing response, selects the enable icon, the enable tip and colorRed, and any other
 * value, such as 0, selects the disable icon, tip and red. Rows show no arrow and have an empty
 * onClick, so they are display only.
 */
@Composable
fun MoonTipContent(
    response: MoonTipsResponse? = null
) {
    Column {
        // Example: response.cut of 1 gives ic_pure_enable with moon_tips_prune_enable, and cut of
        // 0 gives ic_pure_disable with moon_tips_prune_disable. A null response defaults to 1 and
        // so shows the enabled look.
        IdentificationElement(
            image = painterResource(
                id = if ((response?.cut
                        ?: 1) == 1
                ) R.mipmap.ic_pure_enable else R.mipmap.ic_pure_disable
            ),
            text = stringResource(R.string.prune),
            showArrow = false,
            tip = stringResource(
                if ((response?.cut
                        ?: 1) == 1
                ) R.string.moon_tips_prune_enable else R.string.moon_tips_prune_disable
            ),
            tipColor = if ((response?.cut ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.water
                        ?: 1) == 1
                ) R.mipmap.ic_water_enable else R.mipmap.ic_water_disable
            ),
            text = stringResource(R.string.water),
            showArrow = false,
            tip = stringResource(
                if ((response?.water
                        ?: 1) == 1
                ) R.string.moon_tips_water_enable else R.string.moon_tips_water_disable
            ),
            tipColor = if ((response?.water ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.fertilizer
                        ?: 1) == 1
                ) R.mipmap.ic_fertilize_enable else R.mipmap.ic_fertilize_disable
            ),
            text = stringResource(R.string.fertilize),
            showArrow = false,
            tip = stringResource(
                if ((response?.fertilizer
                        ?: 1) == 1
                ) R.string.moon_tips_fertilize_enable else R.string.moon_tips_fertilize_disable
            ),
            tipColor = if ((response?.fertilizer ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.insects
                        ?: 1) == 1
                ) R.mipmap.ic_insects_enable else R.mipmap.ic_insects_disable
            ),
            text = stringResource(R.string.insects),
            showArrow = false,
            tip = stringResource(
                if ((response?.insects
                        ?: 1) == 1
                ) R.string.moon_tips_insects_enable else R.string.moon_tips_insects_disable
            ),
            tipColor = if ((response?.insects ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.repot
                        ?: 1) == 1
                ) R.mipmap.ic_repot_enable else R.mipmap.ic_repot_disable
            ),
            text = stringResource(R.string.repot),
            showArrow = false,
            tip = stringResource(
                if ((response?.repot
                        ?: 1) == 1
                ) R.string.moon_tips_repot_enable else R.string.moon_tips_repot_disable
            ),
            tipColor = if ((response?.repot ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.cloning
                        ?: 1) == 1
                ) R.mipmap.ic_cloning_enable else R.mipmap.ic_cloning_disable
            ),
            text = "Cloning",
            showArrow = false,
            tip = stringResource(
                if ((response?.cloning
                        ?: 1) == 1
                ) R.string.moon_tips_cloning_enable else R.string.moon_tips_cloning_disable
            ),
            tipColor = if ((response?.cloning ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
        DividerHorizontal()
        IdentificationElement(
            image = painterResource(
                id = if ((response?.grow
                        ?: 1) == 1
                ) R.mipmap.ic_grow_enable else R.mipmap.ic_grow_disable
            ),
            text = stringResource(R.string.grow),
            showArrow = false,
            tip = stringResource(
                if ((response?.grow
                        ?: 1) == 1
                ) R.string.moon_tips_grow_enable else R.string.moon_tips_grow_disable
            ),
            tipColor = if ((response?.grow ?: 1) == 1) colorRed else red,
            shape = RectangleShape,
            onClick = {}
        )
    }
}

/**
 * Thin 0.5 dp separator inset 12 dp on each side, drawn between the moon tip rows.
 */
@Composable
fun DividerHorizontal() {
    Divider(
        modifier = Modifier.padding(horizontal = 12.dp),
        thickness = 0.5.dp,
        color = gray2
    )
}
