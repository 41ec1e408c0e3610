package com.albevo.plantid.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not named here, such as surface, keep lightColorScheme's default values.
 */
private val lightScheme = lightColorScheme(
    primary = LightPrimary,
    onPrimary = Color.e,
    secondary = LightSecondary,
    onSecondary = Color.e,
    tertiary = LightTertiary,
    onTertiary = Color.e,
    background = Color.e,
    onBackground = Color(0xFF1C1B1F),
    onSurface = Color(0xFF1C1B1F),
)

private val darkScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = Color.e,
    secondary = DarkSecondary,
    onSecondary = Color.e,
    tertiary = DarkTertiary,
    onTertiary = Color.e,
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

    // Shapes are not passed, so Material 3 default shapes apply. Only bodyLarge in Typography uses
    // Poppins; other slots keep Material defaults.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography
    ) {
        content()
    }
}
