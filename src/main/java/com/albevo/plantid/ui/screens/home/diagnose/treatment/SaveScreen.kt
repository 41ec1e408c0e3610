/*
 * Shows a full-screen waiting view with a leaf icon, a title, a caption and a small spinner, all
 * centred. While the view is shown it can also run an optional suspend block. When a block is
 * passed, it runs once inside a LaunchedEffect, and onComplete is called only after that block
 * returns. Without a block the view stays static and onComplete is never called.
 */
package com.albevo.plantid.ui.screens.home.diagnose.treatment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.AccentColor
import com.albevo.plantid.ui.theme.AppTheme
import com.albevo.plantid.ui.theme.ScreenBackgroundColor
import com.albevo.plantid.ui.theme.SecondaryTextColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.subtitleBold
import com.myplant.identifier.R

@Composable
fun IndeterminateCircularIndicator(modifier: Modifier = Modifier){

    // The caller's modifier is chained before the fixed 6dp size and the clip.
    CircularProgressIndicator(
        modifier = modifier
            .size(6.dp)
            .clip(RoundedCornerShape(22.dp)),
        color = AccentColor,
        trackColor = Color.White
    )
}

/**
 * Displays a Save Screen with a laoding indicator and message
 *
 * @param modifier the Modifier to be applied to the layout
 */
@Composable
fun SaveScreen(
    modifier: Modifier = Modifier,
    block: (suspend () -> Unit)? = null,
    onComplete:() -> Unit = {}
) {
    // Runs the block once, then reports completion
    block?.let { processLocalScreens ->
        LaunchedEffect(key1 = true) {
            // The key is a constant, so recomposition never restarts this effect. If SaveScreen
            // leaves composition before the block finishes, the coroutine is cancelled.
            processLocalScreens()
            // Reached only when the block returns normally. If the block throws or is cancelled,
            // onComplete is skipped.
            onComplete()
        }
    }

    // The caller's modifier comes before fillMaxSize and the background. The arrangement and
    // alignment then centre the stacked children both ways.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.mipmap.ic_green_leaf),
            contentDescription = null,
            tint = AccentColor
        )
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = "Treatment plan",
            style = subtitleBold
        )
        Text(
            text = "Creating treatment plan for your plant…",
            color = SecondaryTextColor,
            style = captionRegularAccent,
        )
        Spacer(modifier = Modifier.size(42.dp))
        IndeterminateCircularIndicator()
    }
}

@Composable
private fun PreviewSaveScreen() {
    AppTheme(false) {
        // No block is passed, so the preview draws only the static layout and starts no effect.
        SaveScreen()
    }
}
