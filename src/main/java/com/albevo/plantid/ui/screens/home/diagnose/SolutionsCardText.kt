/*
 * Function object that renders its fixed string as a Material 3 Text using the theme's text colour
 * and small semibold body style.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.theme.bodySmallSemibold
import com.albevo.plantid.ui.theme.textColor

class SolutionsCardText(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            color = textColor,
            style = bodySmallSemibold,
        )
    }
}
