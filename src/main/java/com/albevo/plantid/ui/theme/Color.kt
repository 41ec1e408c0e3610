/*
 * Defines the app's colours as a few base constants plus many role names that alias them, so
 * editing a base value such as LightPrimary recolours every alias at once. Values are 0xAARRGGBB
 * literals. Role names that write a base literal out again are separate constants and do not
 * follow a change to the base.
 */
package com.albevo.plantid.ui.theme

import androidx.compose.ui.graphics.Color

// =================== Palette ===================

val LightPrimary = Color(0xFF2E7D32)
val LightSecondary = Color(0xFF4CAF50)
val LightTertiary = Color(0xFF00796B)

val DarkPrimary = Color(0xFF66BB6A)
val DarkSecondary = Color(0xFF81C784)
val DarkTertiary = Color(0xFF4DB6AC)

/**
 * Same literal as ColorBlackDeep below, but a separate constant: changing one does not change the
 * other.
 */
val TextPrimary = Color(0xFF1C1B1F)
val TextSecondary = Color(0xFF757575)
val TextAccent = Color(0xFF8E8E93)
/** The error tint: TextFieldKt uses labelRegularTinted as its errorStyle. */
val TextTint = Color(0xFFE53935)

// Shared tones the role names below point at
internal val DarkGreen = Color(0xFF1B5E20)
/**
 * internal keeps these base tones inside the module; the public role names below expose their
 * values.
 */
internal val PaleGreen = Color(0xFFE8F5E9)
/**
 * Same value as TextTint and red, yet each is its own literal.
 */
internal val DangerRed = Color(0xFFE53935)
internal val PaleRed = Color(0xFFFFEBEE)
internal val Amber = Color(0xFFFFB300)
internal val PageGray = Color(0xFFF7F8FA)
internal val LineGray = Color(0xFFE0E0E0)
internal val DisabledGray = Color(0xFFBDBDBD)

// =================== Greens ===================

val PrimaryColor = LightPrimary
/**
 * Every name in this run aliases LightPrimary, so changing it recolours buttons, indicators and
 * progress, and cancelColor and upvoteColor too, all together.
 */
val ColorPrimary = LightPrimary
val AccentColor = LightPrimary
val accentText = LightPrimary
val tabAccent = LightPrimary
val PrimaryButtonColor = LightPrimary
val ButtonBackground = LightPrimary
val ButtonBackgroundColor = LightPrimary
val ButtonEnabledColor = LightPrimary
val AllowButtonColor = LightPrimary
val BackButtonColor = LightPrimary
val CompleteButtonColor = LightPrimary
val SaveButtonColor = LightPrimary
val ScrollTopButtonColor = LightPrimary
val sendButtonBackground = LightPrimary
val unlockButtonColor = LightPrimary
val SelectedIndicatorColor = LightPrimary
val SecondaryButtonTextColor = LightPrimary
val buttonContentColor = LightPrimary
val progressColor = LightPrimary
val upvoteColor = LightPrimary
val cancelColor = LightPrimary
/**
 * The one name in this group tied to DarkGreen rather than to LightPrimary or LightSecondary.
 */
val buttonDark = DarkGreen
/**
 * A top-level val in ui.theme; it does not clash with the IconColor.Green enum entry, which lives
 * in another package and is reached through its enum.
 */
val Green = LightSecondary
val ColorGreen = LightSecondary
val SwitchTrackColor = LightSecondary
val ScanLineBorder = LightSecondary
val LightGreen = PaleGreen
val ColorSurfaceVariant = PaleGreen
val SecondaryButtonBackground = PaleGreen

// =================== Text ===================

val PrimaryTextColor = TextPrimary
/**
 * Every name down to ColorDark aliases TextPrimary.
 */
val textColor = TextPrimary
val TitleTextColor = TextPrimary
val titleColor = TextPrimary
val titleText = TextPrimary
val SecTitleColor = TextPrimary
val onSurfaceColor = TextPrimary
val IconTintColor = TextPrimary
val ColorDark = TextPrimary
/**
 * The secondary text greys, quitButtonColor included, all alias TextSecondary.
 */
val SecondaryTextColor = TextSecondary
val SubtitleColor = TextSecondary
val SubtitleTextColor = TextSecondary
val BodyTextColor = TextSecondary
val DescriptionColor = TextSecondary
val descriptionText = TextSecondary
val descriptionTextColor = TextSecondary
val LatinNameColor = TextSecondary
val ChipTextColor = TextSecondary
val quitButtonColor = TextSecondary
val TextGrey = TextSecondary
val ColorGrey = TextSecondary
/**
 * These names follow TextAccent, so captions and iconTint change together.
 */
val CaptionTextColor = TextAccent
val captionColor = TextAccent
val mutedText = TextAccent
val mutedTextColor = TextAccent
val iconTint = TextAccent

// Blacks and greys, darkest first
val ColorBlackDeep = Color(0xFF1C1B1F)
val ColorBlackMediumDeep = Color(0xFF2B2B2B)
val ColorBlackDeep2 = Color(0xFF333333)
val ColorBlackMedium = Color(0xFF444444)
val ColorBlackDeepLess = Color(0xFF555555)
val ColorCommon = Color(0xFF666666)
val ColorGray3 = Color(0xFF8A8A8A)
val gray7 = Color(0xFFE5E5E5)
/**
 * The only alias in this block; the rest are literals.
 */
val ColorGray12 = DisabledGray
val ColorGray10 = Color(0xFFF2F2F2)

// =================== White and light surfaces ===================

val white = Color.White
val whiteColor = Color.White
val whiteText = Color.White
val ColorOnPrimary = Color.White
val ColorLight = Color.White
val ButtonText = Color.White
val ButtonTextColor = Color.White
val AllowButtonTextColor = Color.White
val cardBackground = Color.White
val cardColor = Color.White
val BottomBarColor = Color.White
val topBarContainer = Color.White
val borderColor = Color.White
val imageBorderColor = Color.White
/**
 * Base for the field, outline and icon-background names below, so they change together.
 */
val WhiteSmoke = Color(0xFFF5F5F5)
val InputFieldBackground = WhiteSmoke
val TextFieldColor = WhiteSmoke
val fieldBackground = WhiteSmoke
val outline = WhiteSmoke
val iconBackground = WhiteSmoke
val PlaceholderBackground = Color(0xFFEEEEEE)
/**
 * Page and section backgrounds all follow PageGray.
 */
val BackgroundColor = PageGray
val PageBackground = PageGray
val ScreenBackgroundColor = PageGray
val SectionBackground = PageGray
val primaryBackground = PageGray
val background = PageGray
/**
 * Neutral and the divider names follow LineGray; gray2 below repeats its literal without aliasing
 * it.
 */
val Neutral = LineGray
val DividerColor = LineGray
val dividerLight = LineGray
val linear_gray = LineGray
val UnselectedIndicatorColor = Color(0xFFD9D9D9)

// =================== Disabled ===================

val DisabledColor = DisabledGray
val ButtonDisabledColor = DisabledGray

// =================== Danger ===================

val Alert = DangerRed
/**
 * Destructive and negative cues, downvoteColor and labelColor among them, share DangerRed.
 */
val dangerColor = DangerRed
val deleteLabelColor = DangerRed
val diseaseTitleColor = DangerRed
val RemoveButtonContentColor = DangerRed
val labelColor = DangerRed
val downvoteColor = DangerRed
/**
 * Its own literal, a deeper red than DangerRed; by name it pairs with PanelBackgroundColor, which
 * is PaleRed.
 */
val PanelTextColor = Color(0xFFC62828)
val RemoveButtonBackground = PaleRed
val lightDangerColor = PaleRed
val light_red6 = PaleRed
val PanelBackgroundColor = PaleRed
val buttonColor = PaleRed

// =================== Premium and badges ===================

val ExcellentBadgeColor = Amber
val lightingTint = Amber

// =================== Camera and paywall (drawn over dark images) ===================

val CameraOverlayColor = Color.White
val ShutterButtonColor = LightPrimary // on the camera's white bottom bar
val TopIconTint = Color.White
val OptionTextColor = TextPrimary // on the camera's white bottom bar
val ScanCornerBorder = Color.White
/**
 * copy keeps the RGB channels and swaps only the alpha: 0.7f gives white at 70 % opacity, and the
 * 0.6f and 0.5f below work the same way.
 */
val PermissionHintTextColor = Color.White.copy(alpha = 0.7f)
val DisclaimerTextColor = Color.White.copy(alpha = 0.6f)
val PagerIndicatorInactive = Color.White.copy(alpha = 0.5f)
val indicatorInactive = Color.White.copy(alpha = 0.5f)

// =================== Overlays and masks ===================

val gradientStart = Color.Transparent
/**
 * Alpha 0xB3 is 179 of 255, about 70 % black, the opaque end of a fade from gradientStart's
 * transparent.
 */
val gradientEnd = Color(0xB3000000)
/**
 * Alpha 0xCC is 204 of 255, about 80 % black.
 */
val ToastBackground = Color(0xCC000000)
/**
 * Alpha 0x66 is 102 of 255, 40 % black; this name and the next two share it as separate literals.
 */
val MaskBackground = Color(0x66000000)
val overlayColor = Color(0x66000000)
val intermediate_gray = Color(0x66000000)
/**
 * Alpha 0x33 is 51 of 255, 20 % black; the two pager names below repeat it.
 */
val videoOverlay = Color(0x33000000)
val PagerIndicatorBackground = Color(0x33000000)
val pagerBackground = Color(0x33000000)

// =================== Plant detail ===================

val banana = Color(0xFFFFF3C4)
/**
 * Same literal as TextSecondary, written out rather than aliased.
 */
val colorRed = Color(0xFF757575)
/**
 * Same literal as DangerRed and TextTint, also written out.
 */
val red = Color(0xFFE53935)
/**
 * Same literal as LineGray.
 */
val gray2 = Color(0xFFE0E0E0)
