/*
 * Lays out a titled block as a column of the title, a fixed gap and a content box.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.subtitleSemibold

/**
 * Titled section: topPadding above, the title inset by horizontalPadding, then the content (laid
 * out with contentModifier) and bottomPadding below.
 */
@Composable
fun BannerToggleItem(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The top and bottom padding wrap the whole column, so they sit outside both the title and the
    // content.
    Column(modifier = modifier.padding(top = topPadding, bottom = bottomPadding)) {
        // Only the title gets horizontalPadding; the content is not inset unless contentModifier
        // does it.
        Text(
            text = title,
            style = subtitleSemibold,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // contentModifier applies to this Box, and several children of content stack on top of
        // each other in it.
        Box(modifier = contentModifier) {
            content()
        }
    }
}
