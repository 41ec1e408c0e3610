/*
 * Renders an outlined text field with a "current/max" counter beneath it that switches to warning
 * styles once the text grows past a limit. Input is never cut off: a length over maxLength only
 * changes the counter's style and, by default, the border colour. A length state, updated on each
 * edit, drives both, while the caller owns the text through value and onValueChange.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.Alert
import com.albevo.plantid.ui.theme.Neutral
import com.albevo.plantid.ui.theme.labelRegularTinted
import com.albevo.plantid.ui.theme.labelSmall

/**
 * lengthState can be passed in so the caller can read or reset the tracked length; by default it
 * starts at the initial value's length.
 */
@Composable
fun MaxSizeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    maxLength: Int,
    defaultStyle: TextStyle = labelSmall,
    errorStyle: TextStyle = labelRegularTinted,
    lengthState: MutableState<Int> = remember { mutableStateOf(value.length) },
    decorationContent: @Composable () -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.End,
    colors: TextFieldColors = if (lengthState.value > maxLength) {
        // These colours are picked from lengthState at composition. With maxLength 10, 11
        // characters give Alert borders, and 10 or fewer give Neutral ones.
        OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Alert,
            unfocusedBorderColor = Alert,
            disabledBorderColor = Alert
        )
    } else OutlinedTextFieldDefaults.colors(
        focusedBorderColor = Neutral,
        unfocusedBorderColor = Neutral,
        disabledBorderColor = Neutral
    )
) {
    // Each edit goes to the caller first and is then stored in lengthState, so the next
    // recomposition picks the matching colours and counter style.
    OutlinedTextField(
        value = value,
        onValueChange = {
            onValueChange.invoke(it)
            lengthState.value = it.length
        },
        modifier = modifier,
        placeholder = decorationContent,
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count comes from value, while its style comes from lengthState.
                Text(
                    text = "${value.length}/$maxLength",
                    style = if (lengthState.value > maxLength) errorStyle else defaultStyle
                )
            }
        },
        maxLines = maxLines,
        minLines = minLines,
        shape = OutlinedTextFieldDefaults.shape,
        colors = colors
    )
}

/**
 * Holds its own text with a limit of 10, so typing an eleventh character shows "11/10" in the
 * error style.
 */
@Composable
fun PreviewMaxSizeTextField() {
    var text by remember { mutableStateOf("") }
    MaxSizeTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier
            .background(Neutral, RectangleShape)
            .padding(0.dp),
        maxLength = 10,
    )
}
