/*
 * Returns a composable lambda that, when invoked, shows TipBottomSheet, passing text as its tip
 * and onDismiss as its onClose callback.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TipBottomSheetLambda(
    title: String,
    text: String,
    modifier: Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) = @Composable {
    TipBottomSheet(
        title = title,
        tip = text,
        modifier = modifier,
        onClose = onDismiss,
        content = content
    )
}
