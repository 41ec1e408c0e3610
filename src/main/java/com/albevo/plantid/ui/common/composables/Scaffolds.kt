package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Height of the app's bottom navigation bar (the 76dp row of CustomBottomBar).
 */
private val BottomNavBarHeight = 76.dp

/**
 * Whole-screen page: the top bar, then the content below it, on containerColor.
 */
@Composable
fun FullScreenScaffold(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    topBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(containerColor)
    ) {
        topBar()
        content()
    }
}

/**
 * Page of a bottom-bar tab: like FullScreenScaffold, but kept clear of the bottom navigation bar
 * drawn over the lower edge of the screen.
 */
@Composable
fun ScaffoldAboveBottomNavTab(
    modifier: Modifier = Modifier,
    background: Color = Color.Transparent,
    topBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(background)
            .padding(bottom = BottomNavBarHeight)
    ) {
        topBar()
        content()
    }
}
