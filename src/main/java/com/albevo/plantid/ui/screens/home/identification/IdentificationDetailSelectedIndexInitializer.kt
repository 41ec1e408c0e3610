/*
 * Each invoke returns a new Compose MutableState<Int> starting at -1, which lies below any
 * zero-based index.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IdentificationDetailSelectedIndexInitializer : Function0<MutableState<Int>> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(-1)
    }
}
