/*
 * A callback that writes -1 into the shared Int state each time it runs.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState

class ResetIndexAction(private val state: MutableState<Int>) : (() -> Unit) {
    override fun invoke() {
        state.value = -1
    }
}
