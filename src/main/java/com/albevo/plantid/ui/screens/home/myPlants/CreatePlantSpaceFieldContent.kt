/*
 * Renders a text field and a confirm button for naming a new space. The field's text lives in
 * local state seeded from the constructor value. Every edit updates that state and is echoed to
 * onValueChange, and the button hands the current text to onConfirm. The focus requester is
 * attached to the field so the caller can move focus into it.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.ColorOnPrimary
import com.albevo.plantid.ui.theme.DisabledColor
import com.albevo.plantid.ui.theme.InputFieldBackground
import com.albevo.plantid.ui.theme.PrimaryColor
import com.myplant.identifier.R

internal class CreatePlantSpaceFieldContent(
    private val initialText: String,
    private val focusRequester: FocusRequester,
    private val onValueChange: (String) -> Unit,
    private val onConfirm: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember has no key, so initialText is read only on first composition; a different
        // initialText on later recompositions does not reset what the user typed.
        val text = remember { mutableStateOf(initialText) }
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each keystroke is stored locally and then forwarded, so the field shows typed text
            // whether or not the caller feeds it back; border and container colors are all
            // InputFieldBackground, so the outline blends into the fill.
            OutlinedTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(23.dp))
                    .background(InputFieldBackground, RectangleShape)
                    .focusRequester(focusRequester),
                placeholder = { },
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = InputFieldBackground,
                    focusedBorderColor = InputFieldBackground,
                    unfocusedContainerColor = InputFieldBackground,
                    focusedContainerColor = InputFieldBackground,
                ),
            )

            Spacer(Modifier.height(24.dp))

            // Enabled only while the field holds at least one character, so a lone space is enough
            // to enable it; onClick reads the state at click time, so typing "Kitchen" passes
            // "Kitchen" to onConfirm.
            Button(
                onClick = { onConfirm(text.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = (text.value != ""),
                colors = ButtonColors(
                    containerColor = PrimaryColor,
                    contentColor = ColorOnPrimary,
                    disabledContainerColor = DisabledColor,
                    disabledContentColor = ColorOnPrimary
                )
            ) {
                Text(stringResource(R.string.create_space))
            }
        }
    }
}
