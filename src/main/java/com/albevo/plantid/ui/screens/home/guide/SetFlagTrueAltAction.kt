/*
 * Callback object that sets the given Compose boolean state to true whenever invoked.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

class SetFlagTrueAltAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
