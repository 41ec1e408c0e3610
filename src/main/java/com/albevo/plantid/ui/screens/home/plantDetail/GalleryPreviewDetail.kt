/*
 * Shows a full-screen gallery on black: a horizontal pager of images fills the screen, a thumbnail
 * row sits near the bottom, and a close button overlays both. The pager and the thumbnail row
 * share one PagerState, so swiping the pager enlarges the matching thumbnail, and tapping a
 * thumbnail animates the pager to that page.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.MaskIconButton
import com.myplant.identifier.R
import kotlinx.coroutines.launch

@Composable
fun GalleryPreviewDetail(
    appState: PlantIdAppState,
    initialPage: Int,
    modifier: Modifier = Modifier,
    painters: List<String>,
    onClose: () -> Unit = {},
) {
    // The page count lambda reads painters.size, so the pager has one page per string, and
    // initialPage picks the first image shown; for example, 2 opens on the third entry.
    val state = rememberPagerState(initialPage = initialPage
    ) { painters.size }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = state, modifier = Modifier) { index ->
            Box(modifier = Modifier) {
                AsyncImageWithDefault(
                    painter = painters[index],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // Placed after the pager in the Box, so the thumbnails draw over the images.
        Thumbnails(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(start = 55.dp, end = 55.dp, bottom = 40.dp),
            painters = painters,
            pagerState = state)
        // Last child of the Box, so it draws on top of the pager and the thumbnails.
        MaskIconButton(
            icon = painterResource(R.mipmap.ic_close),
            onClick = onClose
        )
    }
}

@Composable
fun Thumbnails(modifier: Modifier, painters: List<String>, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    LazyRow(modifier = modifier.height(265.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        items(painters.size) {
            // The entry whose index equals pagerState.currentPage is sized 70 dp and the rest 55
            // dp, so the highlight moves as the pager changes page.
            AsyncImageWithDefault(
                painter = painters[it],
                contentDescription = null,
                modifier = Modifier
                    .size(if (it == pagerState.currentPage) 70.dp else 55.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .height(10.dp)
                    .clickable {
                        // animateScrollToPage suspends, so it runs in a scope remembered by this
                        // composable and is cancelled if Thumbnails leaves composition.
                        scope.launch {
                            pagerState.animateScrollToPage(it)
                        }
                    },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Preview
@Composable
fun PreviewGalleryDetail() {
    // Three entries give a three-page gallery opening on page 0.
    GalleryPreviewDetail(rememberPlantIdAppState(), 0, painters = listOf("","",""))
}
