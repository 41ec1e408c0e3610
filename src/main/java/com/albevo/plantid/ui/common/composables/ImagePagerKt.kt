/*
 * Shows a full-size, swipeable strip of cropped images with caller-supplied overlay content drawn
 * on top at the bottom-start corner, plus a pill-shaped row of page indicators.
 * HorizontalImagePager owns or receives a PagerState and passes its current page index to the
 * overlay lambda, so the overlay can react to swipes. RectangularPager reads a PagerState to draw
 * one box per page, widening and recoloring the box for the current page. The previews pair the
 * two, with the indicator and names stacked in the overlay.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.albevo.plantid.ui.theme.ColorGrey
import com.albevo.plantid.ui.theme.PagerIndicatorBackground
import com.albevo.plantid.ui.theme.PagerIndicatorInactive
import com.albevo.plantid.ui.theme.bodySmallMedium
import com.albevo.plantid.ui.theme.headlineBold
import com.myplant.identifier.R

/**
 * The default state counts pages through a lambda over painters.size, so the page count follows
 * the list; an empty list gives zero pages. A supplied state must not report more pages than
 * painters holds, or painters[page] goes out of range. The caller's modifier reaches only the
 * HorizontalPager, not the outer Box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalImagePager(
    modifier: Modifier = Modifier,
    painters: List<Painter>,
    state: PagerState = run {
        rememberPagerState { painters.size }
    },
    content: @Composable (index: Int) -> Unit,
) {
    Box(modifier = Modifier.zIndex(3f).fillMaxSize(), contentAlignment = Alignment.BottomStart) {
        // The overlay comes first in the Box, so without its higher zIndex (4 against the pager's
        // 2) the pager drawn after it would cover it. IntrinsicSize.Min keeps the column only as
        // tall as its content, so it hugs the bottom edge.
        Column(modifier = Modifier.zIndex(4f).height(IntrinsicSize.Min)) {
            // Reading state.currentPage here means the overlay recomposes whenever the settled
            // page changes.
            content(state.currentPage)
        }
        Box(modifier = Modifier.zIndex(2f)) {
            HorizontalPager(state = state, modifier = modifier) { page ->
                // Our page content
                Box(modifier = Modifier) {
                    // contentDescription is null, so accessibility services skip these images.
                    Image(
                        painter = painters[page],
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun PreviewHorizontalImagePager() {
    HorizontalImagePager(
        painters = arrayOf(
            painterResource(id = R.drawable.test_plant),
            painterResource(id = R.drawable.test_plant),
            painterResource(id = R.drawable.test_plant)
        ).toList(),
        content = {
            SelectedPlantDetails()
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Preview(showBackground = true)
@Composable
private fun PreviewHorizontalImagePager2() {
    // The count of 3 matches the three painters, so the indicator draws three boxes.
    val pagerState = rememberPagerState { 3 }

    HorizontalImagePager(
        painters = listOf(
            painterResource(id = R.drawable.test_plant2),
            painterResource(id = R.drawable.test_plant2),
            painterResource(id = R.drawable.test_plant2)
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                RectangularPager(
                    pagerState = pagerState,
                    modifier = Modifier
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Golden Pothos",
                    color = Color.White,
                    style = headlineBold
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Epipremnum aureum",
                    color = ColorGrey,
                    style = bodySmallMedium
                )
            }

            Spacer(modifier = Modifier.height(25.dp))
        }
    )
}


/**
 * One rounded box is drawn per page. Every box is unselectedSize tall, and only the current page's
 * box is selectedSize wide. With the defaults, three pages and page 1 current, the widths are 5,
 * 15 and 5 dp with 10 dp gaps, giving 45 dp of boxes and a 65 dp pill once the 10 dp side padding
 * is added.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RectangularPager(
    pagerState: PagerState,
    selectedSize: Float = 15f,
    unselectedSize: Float = 5f,
    modifier: Modifier = Modifier,
    backgroundColor: Color = PagerIndicatorBackground,
    selectedColor: Color = Color.White,
    unselectedColor: Color = PagerIndicatorInactive,
) {
    // A single page needs no indicator
    if (pagerState.pageCount > 1) {
        // The sizes arrive as plain Floats and become dp only here, so callers pass numbers, not
        // Dp values.
        val selectedWidth = selectedSize.dp
        val unSelectedSize = unselectedSize.dp
        Row(
            modifier = modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(15f)
                )
                .padding(horizontal = 10f.dp, vertical = 4.5f.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10f.dp)
        ) {
            // it is the zero-based page index compared with currentPage.
            repeat(pagerState.pageCount) {
                // animateContentSize sits before size, so the width change from the size modifier
                // animates when the current page moves. The background comes earlier and follows
                // the animated bounds.
                Box(
                    modifier = Modifier
                        .background(
                            if (pagerState.currentPage == it) selectedColor else unselectedColor,
                            RoundedCornerShape(2.5f)
                        )
                        .animateContentSize()
                        .size(
                            width = if (pagerState.currentPage == it) selectedWidth else unSelectedSize,
                            height = unSelectedSize,
                        )
                )
            }
        }
    }
}

/**
 * Preview overlay: the sample plant's common and scientific names.
 */
@Composable
private fun SelectedPlantDetails() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "Golden Pothos", color = Color.White, style = headlineBold)
        Text(text = "Epipremnum aureum", color = ColorGrey, style = bodySmallMedium)
    }
}
