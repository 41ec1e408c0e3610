/*
 * Each call inverts the boolean in the given state, so successive calls alternate its value.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

private class MoonTipsToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
