/*
 * Draws one page of a horizontal pager as a rounded, bordered 235x314dp image card, with a 44dp
 * icon overlapping its bottom edge. The page is shrunk according to its distance from the current
 * page. An index within the photos list shows the first plant image of that entry, and any higher
 * index shows a fixed placeholder. Item extends PagerScope, so it runs inside a pager's page
 * lambda, and it reads pagerState while composing so the scale follows scrolling.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.theme.imageBorderColor
import com.myplant.identifier.R
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

internal class DiagnosePagerItem(
    private val pagerState: PagerState,
    private val photos: List<PlantDetailEntity>,
) {
    @Composable
    fun PagerScope.Item(page: Int) {
        // The integer distance is combined with the swipe fraction. For example, with currentPage
        // 2 and a fraction of 0.3, page 3 gives abs(-1 + 0.3) = 0.7 and a scale of 1 - 0.7 * 0.13
        // ≈ 0.909. Any page one or more away is clamped to 0.87.
        val pageOffset =
            (pagerState.currentPage - page)
        val pageOffSet = (pagerState.currentPageOffsetFraction + pageOffset).absoluteValue
        // Pages away from the current one are shrunk by up to 13%
        val pageScale = (1 - (pageOffSet.coerceIn(0f, 1f) * 0.13f))
        // The graphicsLayer is skipped when the scale is exactly 1, which happens for the current
        // page when it is not being swiped.
        val imageModifier =
            if (pageScale == 1f) Modifier else Modifier.graphicsLayer(
                scaleX = pageScale,
                scaleY = pageScale
            )
        Column(
            modifier = imageModifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // The border uses the same 16dp shape as the clip, so the 4dp outline follows the
            // rounded corners.
            Box(
                modifier = Modifier
                    .height(314.dp)
                    .width(235.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .border(
                        4.dp,
                        imageBorderColor,
                        RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty photos list, or any page past its end, shows the placeholder.
                if (page < photos.size) {
                    AsyncImageWithDefault(
                        modifier = Modifier.matchParentSize(),
                        painter = photos[page].plantImages.firstOrNull() ?: "",
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.mipmap.not_diagnose),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),

                        )
                }
            }
            // Offset does not change the layout size, so the column still reserves the full 44dp.
            // The -22dp shift, half the icon's height, makes its top half overlap the card's
            // bottom edge.
            Image(
                painter = painterResource(id = R.mipmap.ic_right),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .offset(y = (-22).dp),

                )
        }
    }
}
