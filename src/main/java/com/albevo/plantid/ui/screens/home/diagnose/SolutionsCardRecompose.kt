/*
 * Adapts stored card values to SolutionsCard by mapping title, subtitle, label, painter and
 * content onto its text, description, button text, image and icon parameters, and passing the
 * click handler and modifier through.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class SolutionsCardRecompose(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String?,
    private val label: String,
    private val painter: Painter,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null subtitle is turned into an empty description rather than passed on as null.
        SolutionsCard(
            text = title,
            desc = subtitle ?: "",
            buttonText = label,
            image = painter,
            onClick = onClick,
            icon = content,
            modifier = modifier,
        )
    }

}
