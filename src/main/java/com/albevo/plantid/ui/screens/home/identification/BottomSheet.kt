/*
 * Shows a bottom sheet where the user writes free-text feedback and sends it. TextBottomSheet
 * supplies the title and the dismiss handling. Inside it, a text field capped at 300 characters
 * edits a saveable reason string. A send button hands that string to onSend. The caller owns the
 * FocusRequester tied to the field, so the caller decides when the field takes focus.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.MaxSizeTextField
import com.albevo.plantid.ui.common.composables.TextBottomSheet
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.fieldBackground
import com.albevo.plantid.ui.theme.sendButtonBackground
import com.albevo.plantid.ui.theme.subtitleBold
import com.myplant.identifier.R

/**
 * onSend gets the typed text and onDismiss is forwarded to TextBottomSheet; both default to
 * no-ops.
 */
@Composable
fun FeedbackBottomSheet(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    onSend: (reason: String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    TextBottomSheet(
        modifier = modifier,
        title = stringResource(id = R.string.title_share_feedback),
        style = subtitleBold,
        topHorizontalArrangement = Arrangement.Start,
        onDismiss = onDismiss
    ) {
        // rememberSaveable keeps the typed text across configuration changes. It lives inside the
        // sheet's content lambda, so its lifetime follows that content's composition.
        var reason by rememberSaveable { mutableStateOf("") }

        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Saved state given to MaxSizeTextField as lengthState; nothing else in this file
            // reads it.
            val inputCount = rememberSaveable { mutableIntStateOf(0) }

            // The focusRequester modifier is on this field, so a requestFocus call by the caller
            // targets it. The field shows at least 4 lines and accepts up to 300 characters.
            MaxSizeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = fieldBackground,
                        shape = RoundedCornerShape(12.dp)
                    ).clip(RoundedCornerShape(12.dp)).focusRequester(focusRequester),
                value = reason,
                onValueChange = { reason = it },
                maxLength = 300,
                lengthState = inputCount,
                minLines = 4
            )
            Spacer(modifier = Modifier.size(24.dp))

            IconAndButton(
                modifier = Modifier
                    .background(color = sendButtonBackground, shape = RoundedCornerShape(23.dp))
                    .clip(RoundedCornerShape(23.dp))
                    .fillMaxWidth(),
                text = stringResource(id = R.string.send),
                textStyle = bodySmallBold,
                contentColor = Color.White,
                onClick = {
                    onSend(reason)
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewFeedbackBottomSheet() {
    // The preview builds a fresh FocusRequester and relies on the no-op default callbacks.
    FeedbackBottomSheet(
        focusRequester = FocusRequester()
    )
}
