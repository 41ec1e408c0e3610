/*
 * Curried setter: given an index state, returns a callback that writes each index it receives.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

val selectedIndexSetter = { selectedIndex: MutableState<Int> -> { index: Int ->
    selectedIndex.value = index
} }
