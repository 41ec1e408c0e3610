/*
 * Zero-argument factory object; each invocation creates a separate Compose integer state starting
 * at index zero.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Tab1ActiveIndexState : () -> MutableState<Int>{
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }

}
