/*
 * Binds an image path to DiagnoseQuestionAvatar for calls without arguments.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

internal class DiagnoseQuestionAvatarContent(private val imagePath: String) {
    @Composable
    operator fun invoke() {
        DiagnoseQuestionAvatar(imagePath)
    }
}
