/*
 * Holds one reusable composable lambda that draws a given string as a chip, using the accent
 * caption style and theme text color on a rounded, theme-colored surface.
 */
package com.albevo.plantid.ui.screens.home.diagnose.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.backgroundColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.textColor

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsQuestionSkipScreenKt {
    /**
     * Modifier order matters: the 4dp padding is an outer margin, the clip rounds everything after
     * it so the rectangular background gets 19dp corners, and the last padding spaces the text
     * inside the fill.
     */
    @JvmField
    val lambda1: @Composable (String) -> Unit = { it ->
        Text(
            modifier =
            Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(19.dp))
                .background(backgroundColor, RectangleShape)
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                ),
            text = it,
            style = captionRegularAccent,
            color = textColor,
        )
    }
}
