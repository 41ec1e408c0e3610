/*
 * Composable content that renders tabsContent() inside PlantIdTheme, passing false as the theme's
 * first argument.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.theme.PlantIdTheme

class PreviewTabsExampleContent(private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlantIdTheme(false) { tabsContent() }
    }
}
