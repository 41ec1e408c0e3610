package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the reset flag five seconds after the pending flag was seen set.
suspend fun plantDetailPendingReset(
    pendingState: MutableState<Boolean>,
    resetState: MutableState<Boolean>
) {
    // The pending flag is read once, so clearing it during the wait does not stop the reset. When
    // it is false, resetState is left unchanged.
    if (pendingState.value) {
        delay(5000)
        resetState.value = false
    }
}
