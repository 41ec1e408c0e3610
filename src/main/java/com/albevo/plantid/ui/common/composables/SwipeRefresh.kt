/*
 * Wraps the UltraSwipeRefresh pull-to-refresh and load-more container with fixed app settings: a
 * background color, content that stays still while the header or footer indicator shows, and
 * scrolling even when content is short. The caller's refreshing and loading flags are copied into
 * the state on each recomposition.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.king.ultraswiperefresh.NestedScrollMode
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.theme.UltraSwipeRefreshTheme
import com.albevo.plantid.ui.theme.BackgroundColor
import kotlinx.coroutines.launch

@Composable
public fun SwipeRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    loading: Boolean,
    loadMoreEnabled: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    contentContainer: (@Composable (@Composable () -> Unit) -> Unit)? = UltraSwipeRefreshTheme.config.contentContainer,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = UltraSwipeRefreshTheme.config.headerIndicator,
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = UltraSwipeRefreshTheme.config.footerIndicator,
    content: @Composable () -> Unit,
) {
    // Remembered so the same state object survives recompositions.
    val state = remember { UltraSwipeRefreshState() }
    // Both callbacks are launched in this scope, which is cancelled when SwipeRefresh leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Reassigned on every recomposition, so the indicators follow the caller's flags.
    state.isLoading = loading
    state.isRefreshing = refreshing
    UltraSwipeRefresh(
        state = state,
        onRefresh = { scope.launch { onRefresh() } },
        onLoadMore = { scope.launch { onLoadMore() } },
        modifier = modifier.background(BackgroundColor, RectangleShape),
        headerScrollMode = NestedScrollMode.FixedContent,
        footerScrollMode = NestedScrollMode.FixedContent,
        loadMoreEnabled = loadMoreEnabled,
        alwaysScrollable = true,
        headerIndicator = headerIndicator,
        footerIndicator = footerIndicator,
        contentContainer = contentContainer,
    ) {
        content()
    }
}
