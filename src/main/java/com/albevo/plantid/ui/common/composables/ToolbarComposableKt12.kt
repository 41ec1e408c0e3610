/*
 * Renders ToolbarComposableKtLambda11 inside a Material Surface, which supplies the background and
 * content color around it.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val ToolbarComposableKtLambda12: @Composable () -> Unit = {
    Surface(content = ToolbarComposableKtLambda11)
}
