/*
 * Implements Function0 so it can be passed wherever a () -> Unit is expected; calling it sets the
 * boolean state to true.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

internal class MarkTrueAction(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
