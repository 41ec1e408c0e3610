/*
 * Zero-argument factory object; each invocation creates a new Compose Boolean state starting true.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedbackState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean>  = mutableStateOf<Boolean>(true)
}
