/*
 * Zero-argument factory object; each invocation creates a separate Compose integer state, starting
 * at minus one.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object GalleryIndexState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(-1) // ban đầu chưa mở gì

    }
}
