/*
 * Stores each tab's equal share of the measured width, truncated: 1000 px over 3 tabs gives 333.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class TabWidthHandler(private val tabs: List<String?>, private val widthState: MutableState<Int?>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        widthState.value = size.width / tabs.size
    }
}
