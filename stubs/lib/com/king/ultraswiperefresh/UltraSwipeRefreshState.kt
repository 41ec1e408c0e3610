/*
 * Stand-in for UltraSwipeRefresh (com.github.jenly1314:UltraSwipeRefresh), which the package
 * registry does not serve: the state shared by the container and its indicators.
 */
package com.king.ultraswiperefresh

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

enum class UltraSwipeHeaderState { Idle, PullDownToRefresh, ReleaseToRefresh, Refreshing }

enum class UltraSwipeFooterState { Idle, PushUpToLoad, ReleaseToLoad, Loading }

@Stable
class UltraSwipeRefreshState(isRefreshing: Boolean = false, isLoading: Boolean = false) {
    var isRefreshing: Boolean by mutableStateOf(isRefreshing)
    var isLoading: Boolean by mutableStateOf(isLoading)

    /** Pull distance in px: above 0 the header shows, below 0 the footer. */
    var indicatorOffset: Float by mutableFloatStateOf(0f)
        internal set

    /** True while a finger drags the indicators. */
    var isSwipeInProgress: Boolean by mutableStateOf(false)
        internal set

    /** Distances (px) past which a release refreshes / loads more; set from the indicators' heights. */
    internal var headerTrigger: Float by mutableFloatStateOf(1f)
    internal var footerTrigger: Float by mutableFloatStateOf(1f)

    val headerState: UltraSwipeHeaderState
        get() = when {
            isRefreshing -> UltraSwipeHeaderState.Refreshing
            indicatorOffset <= 0f -> UltraSwipeHeaderState.Idle
            isSwipeInProgress && indicatorOffset >= headerTrigger -> UltraSwipeHeaderState.ReleaseToRefresh
            else -> UltraSwipeHeaderState.PullDownToRefresh
        }

    val footerState: UltraSwipeFooterState
        get() = when {
            isLoading -> UltraSwipeFooterState.Loading
            indicatorOffset >= 0f -> UltraSwipeFooterState.Idle
            isSwipeInProgress && -indicatorOffset >= footerTrigger -> UltraSwipeFooterState.ReleaseToLoad
            else -> UltraSwipeFooterState.PushUpToLoad
        }
}
