/*
 * Animates the scroll position back to the top in a new coroutine on the given scope, so invoke
 * returns without waiting for the animation.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            scrollState.animateScrollTo(0)
        }
    }
}
