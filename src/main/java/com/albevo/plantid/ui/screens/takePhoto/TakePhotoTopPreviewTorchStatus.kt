/*
 * Returns a new MutableState that starts at false on each call; @JvmSuppressWildcards keeps the
 * Java signature as MutableState<Boolean>.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TakePhotoTopPreviewTorchStatus : () -> MutableState<@JvmSuppressWildcards Boolean> {
    override fun invoke(): MutableState<@JvmSuppressWildcards Boolean> {
        return mutableStateOf(false)
    }
}
