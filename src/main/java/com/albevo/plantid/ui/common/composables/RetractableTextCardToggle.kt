/*
 * Callable that flips the shared expanded flag first, then calls onClick, which therefore sees the
 * new value.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.MutableState

class RetractableTextCardToggle(
    private val onClick: () -> Unit,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        onClick()
    }
}
