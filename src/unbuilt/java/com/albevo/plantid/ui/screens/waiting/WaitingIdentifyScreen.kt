package com.albevo.plantid.ui.screens.waiting

import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.common.composables.CenterActionNoBackToolbar
import com.albevo.plantid.ui.common.composables.Loading

@Composable
fun WaitingIdentifyScreen() {
    // Toolbar with an empty title
    val toolbar: @Composable () -> Unit = { CenterActionNoBackToolbar("") }
    // Invoked right away, so the toolbar and the indicator are both placed by whatever layout
    // calls this screen.
    toolbar()
    // Center progress indicator
    Loading()
}
