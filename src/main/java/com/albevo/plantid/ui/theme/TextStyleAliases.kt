package com.albevo.plantid.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Lower-case names of the same values, kept in their own file: a getter of each would clash
// on the JVM with its upper-case twin in TextStyles.kt.

val titleTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 30.sp, letterSpacing = 0.sp)
val buttonTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
