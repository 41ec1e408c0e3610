/*
 * Draws a fixed "Allow access" text label with the button background colour and the theme's small
 * bold body style; the RowScope receiver means it can only be placed inside a Row.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.albevo.plantid.ui.theme.ButtonBackground
import com.albevo.plantid.ui.theme.bodySmallBold

@Composable
fun RowScope.TakePhotoAllowAccessLabel() {
    // RectangleShape keeps the background square-cornered, filling exactly the text's bounds.
    val shape = RectangleShape
    Text(
        text = "Allow access",
        modifier = Modifier
            .background(ButtonBackground, shape),
        textAlign = TextAlign.Center,
        style = bodySmallBold,
    )
}
