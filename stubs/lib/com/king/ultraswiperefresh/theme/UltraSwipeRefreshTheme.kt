/*
 * Stand-in for UltraSwipeRefresh (com.github.jenly1314:UltraSwipeRefresh), which the package
 * registry does not serve: the app-wide defaults of the container.
 */
package com.king.ultraswiperefresh.theme

import androidx.compose.runtime.Composable
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.SwipeRefreshFooter
import com.king.ultraswiperefresh.indicator.SwipeRefreshHeader

data class UltraSwipeRefreshConfig(
    val headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = { SwipeRefreshHeader(it) },
    val footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = { SwipeRefreshFooter(it) },
    /** Wraps the content when set (e.g. to add a background); null shows the content as it is. */
    val contentContainer: (@Composable (content: @Composable () -> Unit) -> Unit)? = null,
)

object UltraSwipeRefreshTheme {
    var config: UltraSwipeRefreshConfig = UltraSwipeRefreshConfig()
}
