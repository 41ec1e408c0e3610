package com.albevo.plantid.ui.theme

import androidx.compose.ui.graphics.Color

// Lower-case names of the same values, kept in their own file: a getter of each would clash
// on the JVM with its upper-case twin in Color.kt.

val primaryColor = LightPrimary
val buttonBackground = LightPrimary
val buttonBackgroundColor = LightPrimary
val primaryTextColor = TextPrimary
val textPrimary = TextPrimary
val titleTextColor = TextPrimary
val secondaryTextColor = TextSecondary
val textSecondary = TextSecondary
val subtitleColor = TextSecondary
val chipTextColor = TextSecondary
val buttonText = Color.White
val buttonTextColor = Color.White
val backgroundColor = PageGray
