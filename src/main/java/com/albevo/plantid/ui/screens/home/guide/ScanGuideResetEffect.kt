/*
 * When built with enabled true, each invocation sets the hint and scan states to false and the
 * flag and result states to true; with enabled false it changes nothing, and the scope is never
 * used.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class ScanGuideResetEffect(
    private val enabled: Boolean,
    private val flagState: MutableState<Boolean>,
    private val hintState: MutableState<Boolean>,
    private val scanState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            hintState.value = false
            scanState.value = false
            flagState.value = true
            resultState.value = true
        }
    }
}
