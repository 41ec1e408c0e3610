/*
 * Composes BasicToolbar with the app name string resource as its argument.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import com.myplant.identifier.R

internal val ToolbarComposableKtLambda2: @Composable () -> Unit = {
    BasicToolbar(R.string.app_name)
}
