/*
 * No-argument callback that sets the wrapped Boolean state to false, updating Compose readers.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState

private class SetFlagFalseOnTap(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
