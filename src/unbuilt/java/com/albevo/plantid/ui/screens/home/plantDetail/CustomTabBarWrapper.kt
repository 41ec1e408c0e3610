package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

internal class CustomTabBarWrapper(
    private val tabs: List<String>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val onTabPressed: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // selectedIndex is fixed at construction; a new selection needs a new wrapper.
        customTabBar(tabs, selectedIndex, onTabSelected, onTabPressed)
    }
}
