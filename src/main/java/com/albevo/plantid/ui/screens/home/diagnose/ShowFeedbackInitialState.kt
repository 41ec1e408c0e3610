/*
 * Each call creates a new Compose Boolean state that starts as true, so separate callers never
 * share one holder.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowFeedbackInitialState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
