/*
 * One bottom-bar tab: label, selected and unselected icons, and target Direction.
 */
package com.albevo.plantid.ui.bottomNav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.albevo.plantid.Direction

data class NavigationItem(
    @StringRes val title: Int,
    @DrawableRes val iconChecked: Int,
    @DrawableRes val iconUnchecked: Int,
    val direction: Direction
)
