package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

/** Hides the hint and the picker and marks the scan as processing. */
internal fun startProcessing(
    hintVisible: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
): () -> Unit = {
    hintVisible.value = false
    showPreview.value = false
    isProcessing.value = true
}
