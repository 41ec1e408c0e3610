/*
 * Composes BackToolbar with the close icon, a plain Modifier that adds no layout or drawing
 * changes, and an empty trailing lambda.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.myplant.identifier.R

internal val ToolbarComposableKtLambda13: @Composable () -> Unit = {
    BackToolbar(
        iconId = R.mipmap.ic_close,
        modifier = Modifier
    ) { }
}
