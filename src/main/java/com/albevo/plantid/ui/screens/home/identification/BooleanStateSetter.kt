/*
 * Wraps a Boolean MutableState as a callback, so each call writes its argument into that state.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) : ((Boolean) -> Unit) {
    override fun invoke(visible: Boolean) {
        state.value = visible
    }
}
