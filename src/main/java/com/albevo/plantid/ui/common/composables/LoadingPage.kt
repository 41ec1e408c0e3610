/*
 * Draws two full-screen placeholder states, a loading graphic and a no-results graphic, each as a
 * 55 dp image. Loading and NoResults both hand their image to LoadingLayout as its content lambda,
 * and LoadingLayout centers that content on screen. The two preview functions render each state
 * for the IDE preview.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.myplant.identifier.R

@Composable
fun Loading(modifier: Modifier = Modifier) {
    // The modifier is not forwarded; the layout always uses its default.
    LoadingLayout {
        Image(
            painter = painterResource(id = R.drawable.loading_deepremedy
            ),
            contentDescription = "",
            modifier = Modifier.size(55.dp)
        )

    }
}

/**
 * Centers its content both ways on the whole screen, then the negative y offset lifts it 40 dp
 * above true center.
 */
@Composable
fun LoadingLayout(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The column ignores the passed modifier and always fills the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = (-40).dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content runs in ColumnScope, so several children would stack vertically and be
        // centered as one group.
        content()
    }
}

@Composable
fun NoResults(modifier: Modifier = Modifier) {
    // The modifier is not forwarded; the layout always uses its default.
    LoadingLayout {
        // The image is 55 dp, the same size as the loading image, so switching between the two
        // states keeps the same footprint.
        Image(
            painter = painterResource(id = R.drawable.ic_no_results
            ),
            contentDescription = "",
            modifier = Modifier.size(55.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewLoading() {
    Loading()
}

@Preview
@Composable
private fun PreviewNoResults() {
    NoResults()
}
