package com.albevo.plantid.ui.theme

import androidx.compose.runtime.Composable

/**
 * Another name for PlantIdTheme, so screens written against AppTheme get the same light scheme.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) = PlantIdTheme(darkTheme, content)
