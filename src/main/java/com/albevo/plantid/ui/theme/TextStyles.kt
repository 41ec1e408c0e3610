package com.albevo.plantid.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// =================== Font families ===================

/**
 * No Albert Sans, Inter or Quicksand file is bundled, so the app's Poppins files stand in for
 * them.
 */
val AlbertSansFamily = poppinsFamily
val titleFontFamily = poppinsSemiBoldFamily
val bodySmallRegularPlain: FontFamily = poppinsRegularFamily

// =================== Screen text styles ===================
// Built like the styles in Type.kt: Poppins, line height about 1.5 times the font size.

// Titles
val PremiumTitleStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.ExtraBold, fontSize = 30.sp, lineHeight = 45.sp, letterSpacing = 0.sp)
val textSizeHeadline = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 32.5.sp, letterSpacing = 0.sp, color = TextPrimary)
// Also the label of 35dp buttons padded by 8dp, so its line stays within 19sp.
val TitleTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 19.sp, letterSpacing = 0.sp)
val titleHeavy = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Black, fontSize = 20.sp, lineHeight = 30.sp, letterSpacing = 0.sp)
val TitleMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp, color = TextPrimary)
val TitleSmall = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp, color = TextPrimary)
val Subheading1 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
val sheetTitleStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
val TypeSheetTitle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp)
val toolbarTitleTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 27.5.sp, letterSpacing = 0.sp, color = TextPrimary)
val FeatureTitleStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)
val payProductTitleStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)

// Body
val FeatureBodyStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)
val BodyTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val DescTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val descriptionTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val subtitleTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val tip = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Paragraph2 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val TypeBodySmallRegular = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val TypeBodySmallSemibold = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val SwitchLabelStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val RestoreTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Quicksand600 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Inter700 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Inter500 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val TypeRed = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp, color = TextTint)
val SubText2 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 19.5.sp, letterSpacing = 0.sp, color = TextSecondary)

// Buttons
val ButtonTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.sp)
val textSizeButton = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Button3 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val TextButton1 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val Button4 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.sp)
val SmallButtonTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp)

// Labels and small print
val TypeLabelMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp)
val SmallLabel1 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp)
val GridText = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp)
val TextPrimary12medium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = TextPrimary)
val Paragraph4 = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp)
val TextUnLight10medium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 10.sp, lineHeight = 15.sp, letterSpacing = 0.sp, color = TextAccent)
val DisclaimerTextStyle = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 15.sp, letterSpacing = 0.sp)

/** The paywall's Terms / Privacy links, drawn over its dark background image. */
fun linkTextStyle() = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 17.5.sp, letterSpacing = 0.sp, color = DisclaimerTextColor)
