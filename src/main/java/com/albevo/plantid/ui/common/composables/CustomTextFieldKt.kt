/*
 * Draws a single-line text input whose layout is built in BasicTextField's decoration box, with
 * optional content before and after the text and a faded hint while the text is empty. The caller
 * owns the text: each edit goes out through onValueChange, and the field shows only the value
 * passed back in.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.TextUnit

/**
 * trailingIcon has no default, so every caller must pass it, even as null.
 */
@Composable
fun CustomTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: String,
    fontSize: TextUnit,
) {
    // One color serves both the typed text and the cursor brush, so they match.
    val textColor = Color.DarkGray
    // The caller's modifier is applied twice: once to the decoration row, and once to the field
    // itself after a white small-shape background and full width are added.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(color = textColor, fontSize = fontSize),
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = modifier,
            ) {
                leadingIcon?.invoke()
                // Weight 1 gives the text area all the width the icons leave free.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Placeholder is shown only while the field is empty
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = LocalTextStyle.current.copy(
                                color = Color.DarkGray.copy(alpha = 0.3f),
                                fontSize = fontSize,
                            )
                        )
                    }
                    // The inner field is placed after the placeholder, so it is drawn on top at
                    // the same top-start position.
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        },
        cursorBrush = SolidColor(textColor),
        modifier = modifier
            .background(Color.White, MaterialTheme.shapes.small)
            .fillMaxWidth()
    )
}
