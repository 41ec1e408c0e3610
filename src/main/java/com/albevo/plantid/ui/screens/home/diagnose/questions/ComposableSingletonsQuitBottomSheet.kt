/*
 * Holds fixed composable lambdas for the "Stay" label in white and the "Quit" label in the quit
 * color, both in small bold body text, plus one that draws QuitBottomSheet.
 */
package com.albevo.plantid.ui.screens.home.diagnose.questions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.quitButtonColor

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsQuitBottomSheetKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Stay",
            color = Color.White,
            style = bodySmallBold,
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(
            text = "Quit",
            color = quitButtonColor,
            style = bodySmallBold,
        )
    }

    /**
     * Every callback is an empty lambda, so the sheet only renders and taps on its buttons have no
     * effect.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = { QuitBottomSheet(closeOnClick = {}, stayOnClick = {}, quitOnClick = {}) }
}
