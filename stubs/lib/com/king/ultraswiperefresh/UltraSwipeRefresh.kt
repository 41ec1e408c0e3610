/*
 * Stand-in for UltraSwipeRefresh (com.github.jenly1314:UltraSwipeRefresh), which the package
 * registry does not serve: pull-to-refresh and load-more over Compose nested scrolling. Dragging
 * down past the top of the content pulls the header; released past its height it calls onRefresh.
 * Dragging up past the end pulls the footer; released past its height it calls onLoadMore. The
 * header stays out while state.isRefreshing, the footer while state.isLoading.
 */
package com.king.ultraswiperefresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.king.ultraswiperefresh.theme.UltraSwipeRefreshTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    headerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
    footerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
    loadMoreEnabled: Boolean = true,
    alwaysScrollable: Boolean = false,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = UltraSwipeRefreshTheme.config.headerIndicator,
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = UltraSwipeRefreshTheme.config.footerIndicator,
    contentContainer: (@Composable (content: @Composable () -> Unit) -> Unit)? = UltraSwipeRefreshTheme.config.contentContainer,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // An indicator that draws nothing still needs a pull distance.
    val minTrigger = with(LocalDensity.current) { 60.dp.toPx() }
    val connection = remember(state) { SwipeConnection(state, scope) }
    connection.onRefresh = onRefresh
    connection.onLoadMore = onLoadMore
    connection.loadMoreEnabled = loadMoreEnabled
    // When the caller starts or ends work, the indicators settle to match (unless a finger holds them).
    LaunchedEffect(state, state.isRefreshing, state.isLoading) {
        if (!state.isSwipeInProgress) connection.settle()
    }
    // With alwaysScrollable the container takes drags the content does not scroll (short or
    // static content); it scrolls nothing itself, so the whole drag reaches the connection.
    val dragAnywhere = if (alwaysScrollable) {
        Modifier.scrollable(rememberScrollableState { 0f }, Orientation.Vertical)
    } else Modifier
    Box(modifier.nestedScroll(connection).then(dragAnywhere).clipToBounds()) {
        Box(Modifier.offset {
            val offset = state.indicatorOffset
            val mode = if (offset > 0f) headerScrollMode else footerScrollMode
            IntOffset(0, if (mode == NestedScrollMode.FixedContent) 0 else offset.roundToInt())
        }) {
            if (contentContainer != null) contentContainer(content) else content()
        }
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .zIndex(if (headerScrollMode == NestedScrollMode.FixedBehind) -1f else 1f)
                .onSizeChanged { state.headerTrigger = maxOf(it.height.toFloat(), minTrigger) }
                .offset {
                    IntOffset(0, (state.indicatorOffset.coerceAtLeast(0f) - state.headerTrigger).roundToInt())
                }
        ) { headerIndicator(state) }
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .zIndex(if (footerScrollMode == NestedScrollMode.FixedBehind) -1f else 1f)
                .onSizeChanged { state.footerTrigger = maxOf(it.height.toFloat(), minTrigger) }
                .offset {
                    IntOffset(0, (state.indicatorOffset.coerceAtMost(0f) + state.footerTrigger).roundToInt())
                }
        ) { footerIndicator(state) }
    }
}

/** Half the finger's travel moves the indicator, up to twice its trigger distance. */
private const val DRAG_RATE = 0.5f
private const val MAX_RATE = 2f

private class SwipeConnection(
    private val state: UltraSwipeRefreshState,
    private val scope: CoroutineScope,
) : NestedScrollConnection {
    var onRefresh: () -> Unit = {}
    var onLoadMore: () -> Unit = {}
    var loadMoreEnabled = true
    private var animation: Job? = null
    private val busy get() = state.isRefreshing || state.isLoading

    // A finger moving back first retracts an indicator that is out.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.UserInput || busy) return Offset.Zero
        val offset = state.indicatorOffset
        return when {
            offset > 0f && available.y < 0f -> Offset(0f, move(available.y, 0f, offset))
            offset < 0f && available.y > 0f -> Offset(0f, move(available.y, offset, 0f))
            else -> Offset.Zero
        }
    }

    // What the content could not scroll (it is at its top or end) pulls an indicator out.
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.UserInput || busy) return Offset.Zero
        return when {
            available.y > 0f ->
                Offset(0f, move(available.y, state.indicatorOffset, state.headerTrigger * MAX_RATE))
            available.y < 0f && loadMoreEnabled ->
                Offset(0f, move(available.y, -state.footerTrigger * MAX_RATE, state.indicatorOffset))
            else -> Offset.Zero
        }
    }

    // The finger lifted: past the trigger distance the caller is asked for work.
    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isSwipeInProgress) return Velocity.Zero
        state.isSwipeInProgress = false
        val offset = state.indicatorOffset
        if (offset > 0f && offset >= state.headerTrigger) onRefresh()
        else if (offset < 0f && -offset >= state.footerTrigger) onLoadMore()
        settle()
        return if (offset != 0f) available else Velocity.Zero
    }

    /** Moves the indicators by dy (scaled), kept within [min, max]; returns the part of dy used. */
    private fun move(dy: Float, min: Float, max: Float): Float {
        animation?.cancel()
        state.isSwipeInProgress = true
        val old = state.indicatorOffset
        state.indicatorOffset = (old + dy * DRAG_RATE).coerceIn(minOf(min, max), maxOf(min, max))
        return (state.indicatorOffset - old) / DRAG_RATE
    }

    /** Animates the indicators to where the state puts them: header out, footer out, or hidden. */
    fun settle() {
        val target = when {
            state.isRefreshing -> state.headerTrigger
            state.isLoading -> -state.footerTrigger
            else -> 0f
        }
        animation?.cancel()
        animation = scope.launch {
            animate(state.indicatorOffset, target) { value, _ -> state.indicatorOffset = value }
        }
    }
}
