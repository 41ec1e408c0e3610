/*
 * If state is true when called, waits 5000 ms and then sets isVisible to false. Otherwise it
 * returns at once.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal class KnownQuestionVisibilityTimer (
    private val state: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (state.value) {
            delay(5000L)
            isVisible.value = false
        }
    }
}
