/*
 * Lays out full-screen scrollable content by placing the caller's composable inside
 * FullScreenScaffold, with a modifier that fills the screen, scrolls vertically and paints the
 * page background.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.albevo.plantid.ui.common.composables.FullScreenScaffold
import com.albevo.plantid.ui.theme.PageBackground

@Composable
internal fun DiagnoseResultScrollContent(
    scrollState: ScrollState,
    content: @Composable () -> Unit
) {
    // The scroll state is passed in rather than remembered here, so the caller can read or keep
    // the scroll position.
    FullScreenScaffold(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                scrollState
            )
            .background(
                color = PageBackground,
                shape = RectangleShape
            ),
    ) {
        content()
    }
}
