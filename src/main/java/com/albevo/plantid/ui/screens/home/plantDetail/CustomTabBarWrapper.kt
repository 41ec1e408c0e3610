/*
 * Wraps a CustomTabBar call as a composable function object with tabs and the selected index fixed
 * at construction; onTabSelected receives an IntSize, while onTabPressed receives a tab index.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import com.albevo.plantid.data.model.TableContent

internal class CustomTabBarWrapper(
    private val tabs: List<TableContent>,
    private val selectedIndex: Int,
    private val onTabSelected: (IntSize) -> Unit,
    private val onTabPressed: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomTabBar(tabs, selectedIndex, onTabSelected, onTabPressed)
    }
}
