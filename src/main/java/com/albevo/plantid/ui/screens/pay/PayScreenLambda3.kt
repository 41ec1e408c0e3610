package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.Composable

// 空内容
@Composable
internal fun PayScreenLambda3() {
}
