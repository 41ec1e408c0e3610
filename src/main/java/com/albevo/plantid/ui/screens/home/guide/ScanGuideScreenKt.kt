package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CaretScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.theme.ButtonTextColor
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.bodySmallMedium

val startTryLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Great, let\u2019s try", style = bodySmallBold)
}

/**
 * Sets ButtonTextColor explicitly instead of inheriting the enclosing content color.
 */
val identifyButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Identify My Plant", style = bodySmallBold.copy(color = ButtonTextColor))
}

// Label content intentionally left empty.
val emptyLabelLambda: @Composable CaretScope.() -> Unit = {
}

val tapHintLambda: @Composable () -> Unit = {
    Text(text = "Tap here to identify", style = bodySmallMedium)
}
