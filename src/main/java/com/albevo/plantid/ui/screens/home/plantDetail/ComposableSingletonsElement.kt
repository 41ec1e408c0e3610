/*
 * Defines two fixed-text tab bodies and a composable that passes them to Tabs, keeping the
 * selected index in saveable state. Tabs reports a tap through onClick, which writes the new index
 * back, and the next recomposition passes it in as selectedTab.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.albevo.plantid.data.model.TableContent

val tab1Content: @Composable () -> Unit = {
    Text("This is the content of Tab 1.")
}

val tab2Content: @Composable () -> Unit = {
    Text("This is the content of Tab 2.")
}

val tabsContent: @Composable () -> Unit = {
    var tabIndexState by rememberSaveable {
        // Starts on index 0, the first entry, and rememberSaveable keeps the choice across
        // configuration changes.
        mutableStateOf(0)
    }
    Tabs(
        listOf(
            TableContent("tab1", tab1Content),
            TableContent("tab2", tab2Content)
        ),
        modifier = Modifier.padding(10.dp),
        selectedTab = tabIndexState,
        onClick = {
            tabIndexState = it
        })
}
