/*
 * Composes BackToolbarWithMask with the left-arrow mipmap and an empty trailing lambda.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import com.myplant.identifier.R

internal val ToolbarComposableKtLambda11: @Composable () -> Unit = {
    BackToolbarWithMask(resId = R.mipmap.ic_arrow_left) { }
}
