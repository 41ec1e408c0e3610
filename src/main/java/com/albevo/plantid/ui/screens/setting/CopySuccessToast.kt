package com.albevo.plantid.ui.screens.setting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The "Copy Success" toast of the settings screen, drawn as AnimatedVisibility content.
 */
@Composable
fun AnimatedVisibilityScope.CopySuccessToast() {
    ComposableSingletons.copySuccessLambda(this)
}
