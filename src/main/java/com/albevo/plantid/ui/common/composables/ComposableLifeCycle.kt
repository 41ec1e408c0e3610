/*
 * Bridges Android lifecycle events into Compose: one observer per lifecycle owner forwards start,
 * resume and pause to callbacks given by the composable.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

object ComposableLifeCycle {
    /**
     * Runs the given callbacks on the ON_START, ON_RESUME and ON_PAUSE events of the current
     * lifecycle owner while this composable is in composition; null callbacks are skipped.
     */
    @Composable
    fun LifeCycleEffect(
        onStart: (() -> Unit)? = null,
        onResume: (() -> Unit)? = null,
        onPause: (() -> Unit)? = null,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // rememberUpdatedState lets the observer, made once per owner, call the newest callbacks
        // without being registered again on recomposition.
        val currentOnStart by rememberUpdatedState(onStart)
        val currentOnResume by rememberUpdatedState(onResume)
        val currentOnPause by rememberUpdatedState(onPause)
        // Keyed on the owner: when it changes, the old observer is removed and a new one is added
        // to the new owner.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> currentOnStart?.invoke()
                    Lifecycle.Event.ON_RESUME -> currentOnResume?.invoke()
                    Lifecycle.Event.ON_PAUSE -> currentOnPause?.invoke()
                    else -> {}
                }
            }
            // Adding an observer replays events up to the owner's current state, so on a screen
            // already resumed onStart and onResume run at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
