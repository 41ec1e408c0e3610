package com.albevo.plantid.ui.common.composables

import androidx.compose.ui.graphics.painter.Painter
import com.albevo.plantid.data.model.VideoData

/**
 * One care card ready to draw: resources already resolved, showIcon tells whether the card shows
 * its arrow, and a null onClick leaves the card not clickable.
 */
data class CareModel(
    val painter: Painter,
    val title: String,
    val secondTitle: String,
    val video: VideoData?,
    val description: String,
    val showIcon: (CareModel) -> Boolean,
    val onClick: (() -> Unit)?,
)
