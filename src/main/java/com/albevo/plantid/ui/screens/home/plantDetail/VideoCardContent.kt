/*
 * Draws two overlay layers for a video card inside the caller's Box. The first is a darkening
 * gradient with a centred play icon. The second shows the video's name and intro in white and
 * handles clicks. Both layers match the parent's size, so they cover whatever the parent drew
 * first.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.theme.bodyLargeSemibold
import com.albevo.plantid.ui.theme.labelRegularMuted
import com.myplant.identifier.R

class VideoCardContent(private val onClick: () -> Unit, private val video: VideoData) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The vertical gradient runs from fully transparent at the top to 80% black at the bottom,
        // which keeps the white text below readable. The play icon has no content description.
        Box(modifier = with(scope) { Modifier.matchParentSize() }.background(brush = Brush.Companion.verticalGradient(colors = listOf(Color.Black.copy(alpha = 0.0f), Color.Black.copy(alpha = 0.8f)))),
            contentAlignment = Alignment.Companion.Center)
        { -> Image(painter = painterResource(id = R.mipmap.ic_play), contentDescription = null)
        }
        // This layer is declared after the gradient, so it sits on top of it. Its clickable area
        // spans the whole card, including the play icon.
        Box(modifier = with(scope) { Modifier.matchParentSize() }.clickable(onClick = onClick),
            contentAlignment = Alignment.Companion.BottomStart)
        { ->
            Column(
                modifier = Modifier.Companion.padding(all = 15.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Companion.Start
            )
            { -> Text(text = video.name, color = Color.White, style = bodyLargeSemibold)
                // With Arrangement.Bottom and 15 dp padding, the intro sits under the name, 15 dp
                // from the bottom-left corner.
                Text(text = video.intro, color = Color.White, style = labelRegularMuted)
            }
        }
    }
}
