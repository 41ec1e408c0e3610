/*
 * Renders a white rounded rating card with a text prompt and two icon buttons, plus a static
 * thank-you card. The second button calls upVoteOnClick directly. The first button only raises a
 * saved flag, and that flag composes FeedbackBottomSheet. The sheet's input gets focus shortly
 * after it appears, and sending text passes it to downVoteOnClick and closes the sheet. Two
 * previews render each card inside PlantIdTheme.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.screens.home.identification.FeedbackBottomSheet
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.iconBackground
import com.albevo.plantid.ui.theme.labelMedium
import com.albevo.plantid.ui.theme.labelSemibold
import com.albevo.plantid.ui.theme.textColor
import com.myplant.identifier.R
import kotlinx.coroutines.delay

@Composable
fun FeedBack(
    text: String,
    upVoteOnClick: () -> Unit,
    downVoteOnClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = labelSemibold,
) {
    // rememberSaveable keeps the open or closed sheet state across activity recreation, so a
    // rotated screen reopens the sheet if it was open.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    // The same FocusRequester instance is handed to the sheet, which lets the effect below focus
    // an input that this composable does not own.
    val requester = remember { FocusRequester() }
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text, style = style
        )
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This button never calls a callback itself; downVoteOnClick is reached only through
            // the sheet's onSend, so a down vote always carries the text typed in the sheet.
            IconButton(
                onClick = {
                    showSheet.value = true
                }, modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(iconBackground)
            ) {
                Icon(painter = painterResource(R.drawable.ic_vote_can_not), contentDescription = "")
            }
            Spacer(Modifier.width(30.dp))
            // The background here is given its own rounded shape, so the fill is rounded even
            // though it is applied before size and clip.
            IconButton(
                onClick = upVoteOnClick,
                modifier = Modifier
                    .background(iconBackground, RoundedCornerShape(24.dp))
                    .size(44.dp)
                    .clip(RoundedCornerShape(24.dp))
            ) {
                Icon(painter = painterResource(R.drawable.ic_vote_ok), contentDescription = "")
            }
        }
    }
    // The sheet exists in composition only while the flag is true, and both send and dismiss clear
    // the flag to remove it.
    if (showSheet.value) {
        // The Unit key runs this effect once each time the sheet enters composition. If the flag
        // is cleared within the 300 ms delay, the effect is cancelled and focus is never
        // requested.
        LaunchedEffect(Unit) {
            // Let the sheet appear before focusing its input
            delay(300)
            requester.requestFocus()
        }
        FeedbackBottomSheet(
            focusRequester = requester,
            onSend = {
                downVoteOnClick(it)
                showSheet.value = false
            },
            onDismiss = { showSheet.value = false })
    }
}

/**
 * Has no state or callbacks and uses the same container styling as FeedBack, so it can be swapped
 * in for the rating card once feedback has been given.
 */
@Composable
fun FeedBackOk(modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_success),
            contentDescription = "",
            modifier = Modifier.size(25.dp)
        )
        Spacer(Modifier.height(10.dp))
        Text(text = "Thank you", style = labelMedium, color = textColor)
        Spacer(Modifier.height(3.dp))
        Text(text = "It helps us to create better experience", style = labelMedium, color = textColor)
    }
}

/**
 * The callbacks are empty, so tapping in the preview does not trigger any real voting.
 */
@Preview
@Composable
private fun PreviewFeedBack() {
    PlantIdTheme(false) {
        FeedBack("Please rate the recognition results",
            upVoteOnClick = { },
            downVoteOnClick = {}
        )
    }
}

/**
 * Shows the thank-you card on its own with the default modifier.
 */
@Preview
@Composable
private fun PreviewFeedBackOk() {
    PlantIdTheme(false) {
        FeedBackOk()
    }
}
