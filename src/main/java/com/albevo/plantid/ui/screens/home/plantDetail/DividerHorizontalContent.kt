/*
 * Composable function object that draws DividerHorizontal each time it is invoked.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable

internal class DividerHorizontalContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DividerHorizontal()
    }
}
