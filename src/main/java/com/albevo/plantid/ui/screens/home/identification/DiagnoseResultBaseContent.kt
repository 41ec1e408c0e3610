/*
 * Puts a fixed 55dp gap above caller-supplied content inside a nested top-start Column, and the
 * content lambda runs with that inner Column as its receiver.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 诊断结果基础布局，顶部留出55dp空白后放置内容
 */
@Composable
fun ColumnScope.DiagnoseResultBaseContent(content: @Composable ColumnScope.() -> Unit) {
    // The ColumnScope receiver only limits where this can be called. This Column has no size
    // modifier, so it wraps its children.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(55.dp))
        content()
    }
}
