/*
 * Draws four rounded corner brackets on a square canvas, leaving the middle of each side open. The
 * composable sizes a Canvas to width by width and remembers a draw lambda keyed on its inputs.
 * Each corner path starts lineLength from the corner on one edge, runs straight to a small quarter
 * arc, then runs out lineLength along the next edge. All four paths are stroked with round caps in
 * the given colour and alpha. DefaultPreview renders the shape with every default.
 */
@file:JvmName("CornerBorderBoxKt")

package com.albevo.plantid.ui.common.composables

import android.annotation.SuppressLint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The width and lineLength defaults make each bracket arm a quarter of the side: 70dp of 280dp.
 */
@Suppress("ktlint")
@Composable
fun DrawRoundedLine(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    color: Color = Color.White,
    width: Dp = 280.dp,
    lineLength: Dp = 70.dp,
    strokeWidth: Dp = 3.dp,
    alpha: Float = 1f
) {
    val borderStrokeWidth = 3.dp // 边框宽度

    // Passing only width to size makes the canvas a square whose side is width.
    Canvas(
        modifier = modifier
            .size(width), // 假设您想要一个正方形的边框
        onDraw = remember<DrawScope.() -> Unit>(width, lineLength, borderStrokeWidth, color, alpha) {
            {
                val w = width.toPx()
                val l = lineLength.toPx()
                // r is the side of the arc's bounding square, so the drawn corner radius is r/2,
                // or 12dp.
                val r = 24.dp.toPx()
                // With the defaults, this path runs (0,70dp) to (0,24dp), joins the arc at
                // (0,12dp), curves to (12dp,0) and ends at (70dp,0).
                val path1 = Path().apply {
                    moveTo(0f, l)
                    lineTo(0f, r)
                    // Passing false for forceMoveTo joins the arc to the previous line instead of
                    // starting a new contour, so the stroke stays continuous.
                    arcTo(RectF(0f, 0f, r, r), 180f, 90f, false)
                    lineTo(l, 0f)
                }
                val path2 = Path().apply {
                    moveTo(w - l, 0f)
                    lineTo(w - r, 0f)
                    // This arc sweeps from the top of its square to the right side, which makes
                    // the top-right corner.
                    arcTo(RectF(w - r, 0f, w, r), 270f, 90f, false)
                    lineTo(w, l)
                }
                val path3 = Path().apply {
                    moveTo(w, w - l)
                    lineTo(w, w - r)
                    // This arc sweeps from the right side to the bottom, which makes the
                    // bottom-right corner.
                    arcTo(RectF(w - r, w - r, w, w), 0f, 90f, false)
                    lineTo(w - l, w)
                }
                val path4 = Path().apply {
                    moveTo(l, w)
                    lineTo(r, w)
                    // This arc sweeps from the bottom to the left side, which makes the
                    // bottom-left corner.
                    arcTo(RectF(0f, w - r, r, w), 90f, 90f, false)
                    lineTo(0f, w - l)
                }

                // AndroidPath wraps the platform Path so that the Compose drawPath can stroke it.
                drawPath(
                    path = AndroidPath(path1),
                    color = color,
                    alpha = alpha,
                    style = Stroke(borderStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
                drawPath(
                    path = AndroidPath(path2),
                    color = color,
                    alpha = alpha,
                    style = Stroke(borderStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
                drawPath(
                    path = AndroidPath(path3),
                    color = color,
                    alpha = alpha,
                    style = Stroke(borderStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
                drawPath(
                    path = AndroidPath(path4),
                    color = color,
                    alpha = alpha,
                    style = Stroke(borderStrokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    )
}

/**
 * Shows the brackets at their default size and colour.
 */
@Suppress("ktlint")
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    DrawRoundedLine()
}
