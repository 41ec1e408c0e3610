/*
 * Callback that sets flag to true and then otherFlag to false on each call.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

class SetFlagTrueClearOtherAction(private val flag: MutableState<Boolean>, private val otherFlag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true; otherFlag.value = false }
}
