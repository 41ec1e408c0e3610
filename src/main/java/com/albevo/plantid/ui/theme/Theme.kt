/*
 * Builds light and dark Material 3 color schemes from the package's palette constants and wraps
 * content in MaterialTheme with the shared Typography.
 */
package com.albevo.plantid.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only primary, secondary and tertiary come from palette constants here; roles not named keep the
 * lightColorScheme defaults.
 */
private val lightScheme = lightColorScheme(
    primary = LightPrimary,
    onPrimary = Color.White,
    secondary = LightSecondary,
    onSecondary = Color.White,
    tertiary = LightTertiary,
    onTertiary = Color.White,
    background = Color.White,
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F),
)

private val darkScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = Color.White,
    secondary = DarkSecondary,
    onSecondary = Color.White,
    tertiary = DarkTertiary,
    onTertiary = Color.White,
    background = Color(0xFFFFFBFE),
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F),
)

@Composable
fun PlantIdTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    // The light scheme is always applied
    val colorScheme = when {
        else -> lightScheme
    }

    // Typography resolves to the value in Type.kt, which sets only bodyLarge; every other slot
    // keeps its Material 3 default.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography
    ) {
        content()
    }
}
