/*
 * Wraps its arguments in a composable lambda that, only when invoked, renders
 * RemoveSpaceTipBottomSheet with the same num, modifier and callbacks.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RemoveSpaceTipBottomSheetLambda(
    num: Long, modifier: Modifier, onClick: () -> Unit, onCancel: () -> Unit
) = @Composable {
    RemoveSpaceTipBottomSheet(
        num = num,
        modifier = modifier,
        onClick = onClick,
        onCancel = onCancel
    )
}
