/*
 * Shows a swipeable onboarding guide: a full-screen pager with one image and one title per page,
 * and a gradient panel on top holding a page indicator and a next button. The pager state is
 * shared by the pager, the indicator and the button, so tapping the button or swiping keeps all
 * three on the same page. Analytics events are sent once when the guide opens and again each time
 * the button moves to a new page. On the last page the button marks the guidance finished in local
 * app state and navigates to the paywall route.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.ui.common.composables.RectangularPager
import com.albevo.plantid.ui.common.composables.RoundedButton
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.gradientEnd
import com.albevo.plantid.ui.theme.gradientStart
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.albevo.plantid.ui.theme.headlineLargeBold
import com.myplant.identifier.R
import kotlinx.coroutines.launch

/**
 * The page count comes from images, so titles needs at least as many entries, or titles[pageIndex]
 * throws for the extra pages.
 */
@Composable
fun AppGuide(
    appState: PlantIdAppState?,
    modifier: Modifier = Modifier,
    images: List<Painter> = listOf(
        painterResource(id = R.mipmap.guide1_normal),
        painterResource(id = R.mipmap.guide2_normal),
        painterResource(id = R.mipmap.guide3_normal),
    ),
    titles: List<String> = listOf(
        "AI Auto-Diagnose Plants",
        "Your Ultimate Plant Identifier",
        "Cure Sick Plants",
    )
) {
    // The pageCount lambda reads images.size, so the count follows the images list passed in;
    // three default images give pages 0 to 2.
    val pagerState: PagerState = rememberPagerState(pageCount = { images.size })
    // Starts true and is set false only when the guide finishes, which stops user swiping while
    // navigation to the paywall happens.
    val showGuide = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // The Unit key makes this run once when the guide enters composition, not on every
    // recomposition, so the open events are not sent twice; the "diagnose" show event matches page
    // 0.
    LaunchedEffect(Unit) {
        MyPlantTrack.trackPageElement("main", TrackElement.FirstOpen)
        Adjust.trackEvent(AdjustEvent("bgiams"))
        MyPlantTrack.trackPageElement("diagnose", TrackElement.Show)
        Adjust.trackEvent(AdjustEvent("8mn0wh"))
    }
    // The caller's modifier goes to the pager below, not to this outer Box.
    Box(
        modifier = Modifier
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            userScrollEnabled = showGuide.value,
        ) { pageIndex ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Image(
                    painter = images[pageIndex],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    text = titles[pageIndex],
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = 100.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = headlineLargeBold
                )
            }
        }
        // Declared after the pager inside the Box, so this 215 dp panel is drawn over the bottom
        // of the page images.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(215.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            gradientStart,
                            gradientEnd,
                            gradientEnd,
                            gradientEnd,
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(21.dp))
            RectangularPager(
                pagerState,
                modifier = Modifier,
            )
            Spacer(Modifier.height(40.dp))
            RoundedButton(
                {
                    // With three images, pages 0 and 1 advance and page 2 finishes; with an empty
                    // list, 0 >= -1 holds, so the first tap finishes at once.
                    if (pagerState.currentPage >= images.size - 1) {
                        // Last page: stop paging and move on to the paywall
                        showGuide.value = false
                        // The guidance is finished: later starts of a free user open the paywall instead.
                        UserDataHelper.saveAppLocalState(scope, UserDataHelper.loadAppLocalState(scope).copy(isFinishedGuidance = true))
                        // The safe call means a null appState, as allowed by the parameter type,
                        // skips navigation but still saves the flag.
                        appState?.popUpAndNavigate(
                            Direction.Pay.payRoute.buildRoute("app_guide")
                        )
                    } else {
                        // These events name the page about to appear: leaving page 0 shows the
                        // identifier page (index 1), and leaving page 1 shows the cure page (index
                        // 2).
                        if (pagerState.currentPage == 0) {
                            MyPlantTrack.trackPageElement("Identifier", TrackElement.Show)
                            Adjust.trackEvent(AdjustEvent("gey2bf"))
                        } else if (pagerState.currentPage == 1) {
                            MyPlantTrack.trackPageElement("cure_sick", TrackElement.Show)
                            Adjust.trackEvent(AdjustEvent("zfmvc1"))
                        }
                        // animateScrollToPage suspends, so it needs a coroutine; this scope is
                        // tied to the composition and is cancelled when the guide leaves it.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                PrimaryButtonColor,
                30.dp,
            ) {
                nextButtonLambda()
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDiagnoseGuide() {
    // The preview builds its own app state so the button has a real navigation target, and it
    // passes the same three images as the default, which matches the three default titles.
    val state = rememberPlantIdAppState()
    PlantIdTheme(
        darkTheme = false,
    ) {
        AppGuide(
            appState = state, images = listOf(
                painterResource(id = R.mipmap.guide1_normal),
                painterResource(id = R.mipmap.guide2_normal),
                painterResource(id = R.mipmap.guide3_normal),
            )
        )
    }
}
