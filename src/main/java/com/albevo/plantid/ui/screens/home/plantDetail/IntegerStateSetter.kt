/*
 * Wraps an integer state as an (Int) -> Unit that overwrites its value.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

class IntegerStateSetter(private val integerState: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        integerState.value = value
    }
}
