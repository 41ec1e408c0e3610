/*
 * Each invoke returns a new Compose MutableState<Boolean> starting at false, usable as a
 * no-argument factory.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IdentificationDetailIsVipInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
