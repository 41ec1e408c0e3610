/*
 * Lays a gradient and two centered lines of plant names over the content of an enclosing Box; as a
 * BoxScope extension it must be called inside that Box.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.SubtitleTextColor
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.albevo.plantid.ui.theme.headlineSemibold

/**
 * The overlay goes from white at 0.06 alpha at the top to black at 0.4 alpha at the bottom,
 * matching the Box's size.
 */
@Composable
fun BoxScope.plantNameBanner(uiState: State<PlantDetailUiState>) {
    // Gradient overlay over the banner image
    Box(modifier = Modifier
        .matchParentSize()
        .background(
            Brush.verticalGradient(
                listOf(
                    Color.White.copy(alpha = 0.06f),
                    Color.Black.copy(alpha = 0.4f)
                )
            )
        ),
    ) {}
    // Declared after the overlay box, so the text is drawn above the gradient.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing plant detail yields an empty name instead of null.
        val name = uiState.value.plantDetail?.name ?: ""
        Text(text =name ,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = headlineSemibold)
        Spacer(modifier = Modifier.height(2.dp))
        // Same fallback for the latin name, shown smaller in the subtitle color.
        val latinName = uiState.value.plantDetail?.latinName ?: ""
        Text(text = latinName,
            color = SubtitleTextColor,
            textAlign = TextAlign.Center,
            style = bodySmallMediumPlain)
        Spacer(modifier = Modifier.height(25.dp))
    }
}
