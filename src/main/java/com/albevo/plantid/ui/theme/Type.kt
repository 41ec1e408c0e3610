/*
 * Defines the app's Poppins font families and text styles. One family maps five weight files, and
 * four single-file families cover the regular, semibold, medium and bold faces. The Material
 * Typography overrides only bodyLarge. The named TextStyles are grouped by role, from 30 sp
 * display down to 10 sp overline, mostly with a 1.5 line-height ratio and zero letter spacing.
 * Some set a palette color while the rest take the caller's content color.
 */
package com.albevo.plantid.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.myplant.identifier.R

/**
 * Each Font is tagged with its weight, so a style's fontWeight selects the matching file.
 * FontWeight.ExtraBold has no file here and is resolved by Compose's weight matching among these
 * five.
 */
val poppinsFamily = FontFamily(
    Font(
        resId = R.font.poppins_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.poppins_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.poppins_semibold,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.poppins_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.poppins_black,
        weight = FontWeight.Black
    )
)

// Single-font Poppins families
val poppinsRegularFamily = FontFamily(Font(R.font.poppins_regular, weight = FontWeight.Normal))
/**
 * Declared without a weight, so the matcher treats the file as FontWeight.Normal even though it is
 * the semibold face.
 */
val poppinsSemiBoldFamily = FontFamily(Font(R.font.poppins_semibold))
/**
 * Also declared without a weight. bodySmallMedium pairs it with FontWeight.Medium, and as the
 * family's only file it is the one drawn.
 */
val poppinsMediumFamily = FontFamily(Font(R.font.poppins_medium))
val poppinsBoldFamily = FontFamily(Font(R.font.poppins_bold))

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = poppinsFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    ),
)

// =================== Custom Text Styles ===================

// Heading / Title
val headlineBlack =  TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.ExtraBold, fontSize = 25.sp, lineHeight = 25.sp, letterSpacing = 0.sp, color = TextPrimary)
/**
 * Heaviest of the 22 sp headlines; the next two share its 32.5 sp line and zero spacing and differ
 * only in weight.
 */
val headlineHeavy = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Black, fontSize = 22.sp, lineHeight = 32.5.sp, letterSpacing = 0.sp)
val headlineBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 32.5.sp, letterSpacing = 0.sp)
val headlineSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 32.5.sp, letterSpacing = 0.sp)
/**
 * A slightly larger headline: 23 sp on a 36 sp line.
 */
val headlineLargeBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 23.sp, lineHeight = 36.sp, letterSpacing = 0.sp)
/**
 * The 20 sp titles keep the 1.5 ratio, with 30 sp lines.
 */
val titleBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 30.sp, letterSpacing = 0.sp)
val titleRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 20.sp, lineHeight = 30.sp, letterSpacing = 0.sp)
val displayBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 30.sp, lineHeight = 45.sp, letterSpacing = 0.sp)
/**
 * Same 30/45 sp metrics as displayBold, but its ExtraBold weight comes from weight matching, since
 * poppinsFamily has no 800 file.
 */
val displayExtraBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.ExtraBold, fontSize = 30.sp, lineHeight = 45.sp, letterSpacing = 0.sp)

// Subtitle
val subtitleSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
val subtitleBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
val subtitleMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
/**
 * Uses the regular-only family and a tighter 22 sp line, against the 27.5 sp of the other
 * subtitles.
 */
val subtitleRegular = TextStyle(fontFamily = poppinsRegularFamily, fontWeight = FontWeight.Normal, fontSize = 18.sp, lineHeight = 22.sp, letterSpacing = 0.sp)
/**
 * Only the regular file is available to this style, so its ExtraBold look comes from Compose's
 * font synthesis rather than a heavier Poppins file.
 */
val subtitleBlack = TextStyle(fontFamily = poppinsRegularFamily, fontWeight = FontWeight.ExtraBold, fontSize = 18.sp, lineHeight = 22.sp, letterSpacing = 0.sp)

// Body Large
val bodyLargeBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)
val bodyLargeSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)
/**
 * Regular body text uses a 22 sp line instead of the 24 sp of its siblings and sets TextPrimary.
 */
val bodyLargeRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp, letterSpacing = 0.sp, color = TextPrimary)

// Body Medium
val bodyMediumSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 15.sp, lineHeight = 23.sp, letterSpacing = 0.sp)
/**
 * The medium and regular 15 sp styles set TextSecondary, while the semibold one takes the caller's
 * color.
 */
val bodyMediumRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 15.sp, lineHeight = 23.sp, letterSpacing = 0.sp, color = TextSecondary)
val bodyMediumMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 15.sp, lineHeight = 23.sp, letterSpacing = 0.sp, color = TextSecondary)

// Body Small
val bodySmallBold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
/**
 * Same ExtraBold weight matching as displayExtraBold, at 14 sp.
 */
val bodySmallBlack = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.ExtraBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val bodySmallRegular = TextStyle(fontFamily = poppinsRegularFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
/**
 * Differs from bodySmallMediumPlain only in family: this one has just the medium file, declared at
 * Normal weight.
 */
val bodySmallMedium = TextStyle(fontFamily = poppinsMediumFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val bodySmallSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val bodySmallMediumPlain = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
/**
 * Of the 14 sp styles, only this one sets a color (TextAccent); the others take the caller's
 * color.
 */
val bodySmallRegularAccent = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp, color = TextAccent)

// Caption
val captionRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 20.sp, letterSpacing = 0.sp)
/**
 * A 19.5 sp line, half a point under captionRegular's 20 sp, plus a set TextAccent color.
 */
val captionRegularAccent = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 19.5.sp, letterSpacing = 0.sp, color = TextAccent)
val captionMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 13.sp, lineHeight = 19.5.sp, letterSpacing = 0.sp)
/**
 * Color.White is fixed here, so this style ignores the surrounding content color unless the Text call
 * passes one.
 */
val captionSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 13.sp, lineHeight = 19.5.sp, letterSpacing = 0.sp, color = Color.White)

// Label
val labelRegularMuted = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = Color.White)
/**
 * The tall variant uses a 22 sp line for 12 sp text, against 17.5 sp for every other label.
 */
val labelRegularTall = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 22.sp, letterSpacing = 0.sp, color = Color.White)
/**
 * Differs from labelRegularMuted only in color, using TextAccent instead of white.
 */
val labelSmall = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = TextAccent)
val labelRegularTinted = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = TextTint)
val labelSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = TextPrimary)
/**
 * The medium and semibold labels both set TextPrimary.
 */
val labelMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = TextPrimary)

// Overline
val overlineRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 15.sp, letterSpacing = 0.sp)
