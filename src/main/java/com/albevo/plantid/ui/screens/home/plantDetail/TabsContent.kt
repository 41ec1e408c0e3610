package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.plantid.data.model.TableContent

class TabsContent(private val tabs: List<TableContent>, private val modifier: Modifier, private val selectedIndex: Int, private val onTabSelected: (Int) -> Unit, private val changed: Int, private val defaults: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // changed and defaults are not forwarded. Only tabs, modifier, selection and callback
        // reach Tabs().
        Tabs(tabTitles = tabs, modifier = modifier, selectedTab = selectedIndex, onClick = onTabSelected)
    }
}
