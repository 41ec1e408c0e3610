/*
 * Callback object that sets the given Compose boolean state to true on each call.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
