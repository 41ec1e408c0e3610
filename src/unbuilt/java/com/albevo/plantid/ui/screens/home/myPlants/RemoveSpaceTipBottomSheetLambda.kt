package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps RemoveSpaceTipBottomSheet so it can be passed as a slot. It draws nothing until invoked.
 */
@Composable
internal fun RemoveSpaceTipBottomSheetLambda(
    containerColor: Color, modifier: Modifier, onClick: () -> Unit, onCancel: () -> Unit
) = @Composable {
    RemoveSpaceTipBottomSheet(
        containerColor = containerColor,
        modifier = modifier,
        onClick = onClick,
        onCancel = onCancel
    )
}
