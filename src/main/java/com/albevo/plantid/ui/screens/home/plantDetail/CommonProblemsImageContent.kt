/*
 * Draws the overlay for each common-problem image: a box that fills its parent, shaded by a dark
 * gradient, with the problem name in white at the bottom-left corner.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.albevo.plantid.data.model.ImageData
import com.albevo.plantid.ui.common.composables.RoundedImageText
import com.albevo.plantid.ui.theme.labelSemibold

internal class CommonProblemsImageContent(private val data: ImageData) :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0x0F000000),
                            Color(0x99000000)
                        )
                    )
                )
        ) {
            // align comes from BoxScope, so the passed-in scope supplies it, and the inner Box, as
            // the text's direct parent, applies the bottom-start placement.
            RoundedImageText(
                modifier = with(scope) { Modifier.align(Alignment.BottomStart) },
                desc = data.name,
                padding = 12f,
                style = labelSemibold,
                color = Color.White
            )
        }
    }
}
