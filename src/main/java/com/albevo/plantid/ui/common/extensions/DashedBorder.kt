package com.albevo.plantid.ui.common.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed rounded-rectangle border over the content; all lengths are in dp, dashes and
 * gaps are both dashLength long.
 */
fun Modifier.dashedBorder(
    strokeWidth: Float,
    dashLength: Float,
    cornerRadius: Float,
    color: Color,
): Modifier = drawWithContent {
    drawContent()
    val stroke = strokeWidth.dp.toPx()
    val dash = dashLength.dp.toPx()
    val radius = cornerRadius.dp.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(radius, radius),
        style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))),
    )
}
