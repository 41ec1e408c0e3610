/*
 * Builds a horizontal pager whose pages all move with one AnchoredDraggableState. BasicPager
 * places item i at (i - PREVIOUS_PAGE) * pageSize and adds the state's drag offset, so dragging
 * slides every page together. DefaultRectangularPager reads the settled page from
 * AnchoredDraggableStatePagerDelegate, which subtracts PREVIOUS_PAGE from the state's value. The
 * preview sets anchors one screen width apart and passes the same state to both composables.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.indicatorInactive
import com.albevo.plantid.ui.theme.pagerBackground
import com.myplant.identifier.R

//region Single line pager
@Composable
fun <T> BasicPager(
    modifier: Modifier,
    data: List<T>,
    pageSize: Float,
    transform: ((Float) -> Float)?,
    initialOffset: Float,
    state: AnchoredDraggableState<Int>,
    content: @Composable BoxScope.(T, Int) -> Unit
) {
    // Horizontal drags on the outer Box change state.offset, and each child reads that offset to
    // position itself.
    Box(modifier = modifier.anchoredDraggable(state, Orientation.Horizontal))
    {
        repeat(data.size) {
            // Item 0 becomes page -1 and item 1 becomes page 0, so item 0 starts one pageSize to
            // the left before the drag offset is added.
            val page = it - PREVIOUS_PAGE
            val pageOffset = page * pageSize
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Offset is read inside graphicsLayer, so dragging updates the layer
                        // without recomposing the Box. With width W and value 1 the offset is W,
                        // so item 0 lands at W - W = 0 and item 1 at W, off screen to the right.
                        val measuredOffset = state.offset + pageOffset
                        translationX = measuredOffset
                    },
            ) {
                content(data[it], it)
            }
        }
    }
}

@Composable
fun DefaultRectangularPager(
    state: AnchoredDraggableStatePagerDelegate,
    modifier: Modifier = Modifier,
    selectedWidth : Float = 15f,
    indicatorHeight : Float = 5f
) {
    Row(
        modifier = modifier
            .background(pagerBackground, RoundedCornerShape(15.dp))
            .padding(horizontal = 10.dp, vertical = 4.5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is fixed at two and does not depend on how many pages BasicPager shows.
        repeat(2) {
            Box(
                modifier = Modifier
                    .background(
                        color = if (state.currentPage == it) Color.White else indicatorInactive,
                        shape = RoundedCornerShape(2.5.dp)
                    )
                    .animateContentSize()
                    .size(
                        width = if (state.currentPage == it) selectedWidth.dp else indicatorHeight.dp,
                        height = indicatorHeight.dp
                    )
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xffffffff)
@Composable
private fun PreviewBasicPager(){
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // Converted to pixels so the anchors, pageSize and state.offset all use the same unit.
    val pageWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val velocityThreshold = with(density) { 100.dp.toPx() }

    val state = remember {
        AnchoredDraggableState(
            initialValue = 1,
            positionalThreshold = { it / 5 },
            velocityThreshold = { velocityThreshold },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = {
                true
            }
        ).also {
            val anchors = DraggableAnchors {
                // For page 0 the value is 1 at -(0 - 1) * W = W, and for page 1 the value is 2 at
                // 0, which matches the offsets BasicPager expects.
                repeat(2) { page ->
                    (page + PREVIOUS_PAGE) at -(page - PREVIOUS_PAGE) * pageWidth
                }
            }
            // Inside remember this runs once, using the pageWidth from the first composition.
            it.updateAnchors(anchors)
        }
    }

    BasicPager(
        modifier = Modifier,
        data = listOf(
            painterResource(id = R.drawable.test_plant2),
            painterResource(id = R.drawable.img_test_plant)
        ),
        pageSize = pageWidth,
        transform = null,
        initialOffset = 0f,
        state = state,
        content = { painter, _ -> }
    )
    DefaultRectangularPager(
        state = AnchoredDraggableStatePagerDelegate(state),
        modifier = Modifier
    )
}

//endregion

private const val PREVIOUS_PAGE = 1

/**
 * Pager view of an AnchoredDraggableState laid out by BasicPager: value PREVIOUS_PAGE is the first
 * page, so currentPage is the settled value minus PREVIOUS_PAGE.
 */
class AnchoredDraggableStatePagerDelegate(
    private val state: AnchoredDraggableState<Int>
) : PagerStateInterface {
    /**
     * A settled value of 2 gives page 1, and a value of 1 gives page 0.
     */
    val currentPage: Int
        get() = state.currentValue - PREVIOUS_PAGE
}
