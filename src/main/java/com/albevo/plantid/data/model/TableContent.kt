package com.albevo.plantid.data.model

import androidx.compose.runtime.Composable

/**
 *对Table和Navgation胶带组件的封包
 */
data class TableContent(
    val tab : String,
    val content : @Composable () -> Unit,
)
