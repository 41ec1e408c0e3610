/*
 * Stores every argument for BackButton and replays them when invoked, so a button can be
 * configured once and drawn later. Elevation is held as a plain Float and is only turned into a Dp
 * at call time, so callers that build this object need no Compose unit types.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class BackButtonContent(
    private val textResId: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val elevation: Float,
    private val textStyle: TextStyle,
    private val contentColor: Color,
    private val iconResId: Int?,
) {
    @Composable
    operator fun invoke() {
        // elevation.dp turns the stored number into density-independent pixels, so 4f becomes
        // 4.dp.
        BackButton(
            textResId = textResId, onClick = onClick,
            modifier = modifier, backgroundColor = backgroundColor, elevation = elevation.dp,
            textStyle = textStyle, contentColor = contentColor, iconResId = iconResId
        )
    }
}
