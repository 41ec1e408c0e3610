package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CaretScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.theme.SecondaryButtonTextColor
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.bodySmallMedium

val startTryLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Great, let\u2019s try", style = bodySmallBold)
}

/**
 * Sets SecondaryButtonTextColor explicitly instead of inheriting the enclosing content color: the
 * secondary choice, readable on the card.
 */
val identifyButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Identify My Plant", style = bodySmallBold.copy(color = SecondaryButtonTextColor))
}

// Label content intentionally left empty.
val emptyLabelLambda: @Composable CaretScope.() -> Unit = {
}

val tapHintLambda: @Composable () -> Unit = {
    Text(text = "Tap here to identify", style = bodySmallMedium)
}
