package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.albevo.plantid.base.retrofit.data.MoonTipsResponse

// Content shown inside the moon tips AnimatedVisibility
private fun moonTipsAnimatedContent(
    response: MoonTipsResponse,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    MoonTipContent(response)
}
