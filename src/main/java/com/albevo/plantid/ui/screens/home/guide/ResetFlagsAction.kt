/*
 * Resets four Compose boolean states when invoked as a callback: flagB and flagC become false,
 * then flagA and flagD become true.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

class ResetFlagsAction(
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val flagC: MutableState<Boolean>,
    private val flagD: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagB.value = false
        flagC.value = false
        flagA.value = true
        flagD.value = true
    }
}
