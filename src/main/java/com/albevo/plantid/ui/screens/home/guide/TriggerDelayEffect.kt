/*
 * Clears the toast flag at once when not scanning, or sets it to true after a 300 ms delay while
 * scanning.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun triggerDelayEffect(isScanning: MutableState<Boolean>, showToast: MutableState<Boolean>) {
    if (!isScanning.value) {
        showToast.value = false
    } else {
        delay(300)
        showToast.value = true
    }
}
