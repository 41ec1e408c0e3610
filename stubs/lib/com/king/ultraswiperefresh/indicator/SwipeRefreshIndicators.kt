/*
 * Stand-in for UltraSwipeRefresh (com.github.jenly1314:UltraSwipeRefresh), which the package
 * registry does not serve: the default header and footer, a spinner and a line of text that
 * follow the state.
 */
package com.king.ultraswiperefresh.indicator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeFooterState
import com.king.ultraswiperefresh.UltraSwipeHeaderState
import com.king.ultraswiperefresh.UltraSwipeRefreshState

@Composable
fun SwipeRefreshHeader(
    state: UltraSwipeRefreshState,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Gray,
) {
    val text = when (state.headerState) {
        UltraSwipeHeaderState.Refreshing -> "Refreshing..."
        UltraSwipeHeaderState.ReleaseToRefresh -> "Release to refresh"
        else -> "Pull down to refresh"
    }
    IndicatorRow(text, state.headerState == UltraSwipeHeaderState.Refreshing, contentColor, modifier)
}

@Composable
fun SwipeRefreshFooter(
    state: UltraSwipeRefreshState,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Gray,
) {
    val text = when (state.footerState) {
        UltraSwipeFooterState.Loading -> "Loading..."
        UltraSwipeFooterState.ReleaseToLoad -> "Release to load more"
        else -> "Pull up to load more"
    }
    IndicatorRow(text, state.footerState == UltraSwipeFooterState.Loading, contentColor, modifier)
}

@Composable
private fun IndicatorRow(text: String, busy: Boolean, color: Color, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(18.dp), color = color, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(text, color = color, fontSize = 14.sp)
    }
}
