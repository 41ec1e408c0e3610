/*
 * Creates the showFeedback flag set to true, so the feedback block is visible by default.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowFeedbackStateInit : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
