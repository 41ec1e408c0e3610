/*
 * Writes each integer it receives into the held state, replacing the previous value.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

class SliderValueSetter(private val valueState: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        valueState.value = value
    }
}
