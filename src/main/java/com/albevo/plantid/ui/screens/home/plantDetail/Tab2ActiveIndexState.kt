/*
 * Zero-argument factory object whose every call returns a new, independent Compose integer state
 * at zero.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Tab2ActiveIndexState: () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
       return mutableStateOf(0)
    }
}
