/*
 * Shares one composable lambda whose empty body adds nothing to the composition.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable

internal val ToolbarComposableKtLambda1: @Composable () -> Unit = {
    
}
