/*
 * Creates the isFeedback flag set to false, so the feedback question shows until it is answered.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class IsFeedbackStateInit : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
