/*
 * Supplies the app's button shapes: some wrap a Material3 Button or OutlinedButton and take its
 * colours and disabled handling, while IconAndButton, RoundedBtn and ClickableImageButton are
 * plain rows or boxes made clickable, so they get a ripple but no button styling. Icons in these
 * buttons are optional and, where present, come before the label. The two theme buttons share one
 * colour, a 46dp minimum height and a 23dp corner radius, half that height, which gives round
 * ends.
 */
package com.albevo.plantid.ui.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Pill button: an optional icon, then the text, in one row. Shape and background come from the
 * caller's modifier; the row is at least 46dp high. Without onClick it is a plain label.
 */
@Composable
fun IconAndButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null,
    contentColor: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    iconSpacing: Dp = 8.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    iconModifier: Modifier = Modifier,
    iconTintColor: Color? = null,
) {
    // clickable is chained after the caller's modifier, so a clip given there also bounds the
    // ripple, and before the padding, so the touch area covers the padded row.
    val rowModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    Row(
        modifier = rowModifier
            .heightIn(min = 46.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
    ) {
        // The spacer is drawn only with an icon, so a text-only button has no leading gap.
        if (icon != null) {
            // A null iconTintColor gives no colour filter, so the image keeps its own colours.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = iconModifier,
                colorFilter = iconTintColor?.let { ColorFilter.tint(it) },
            )
            Spacer(Modifier.width(iconSpacing))
        }
        // Each font argument left at null or Unspecified falls back to textStyle, and a given one
        // overrides it; contentColor works the same way.
        Text(
            text = text,
            color = contentColor,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontSize = fontSize,
            fontFamily = fontFamily,
            style = textStyle,
        )
    }
}

/**
 * Filled button whose label is a slot, with an optional leading icon slot. It adds no vertical
 * padding: a caller that fixes its height pads the label itself.
 */
@Composable
fun IconAndButton2(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    color: Color = Color.Transparent,
    content: @Composable () -> Unit,
) {
    // With the default Transparent colour only the icon and label are visible, on no filled
    // background.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // The icon and the label follow each other with no spacer, so the icon slot must carry its
        // own gap.
        icon?.invoke()
        content()
    }
}

/**
 * Round icon button: the drawable centred at iconSize on a circle of the given background.
 */
@Composable
fun RoundedBtn(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    background: Color = Color.Transparent,
    iconSize: Dp = 24.dp,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    // The clip comes before clickable, so the ripple stays inside the circle; the size comes only
    // from the caller's modifier, and without one the box wraps the icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(background, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The default tint of Unspecified draws the drawable without tinting.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint,
        )
    }
}

/**
 * Filled button with rounded corners of the given radius; the label is the content slot.
 */
@Composable
fun RoundedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
    cornerRadius: Dp,
    content: @Composable RowScope.() -> Unit,
) {
    // The content lambda is passed through as the RowScope content of the Button, so the label can
    // use Row modifiers such as weight.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        content = content,
    )
}

/**
 * Filled button with an optional leading drawable (drawn in its own colours) and a text.
 */
@Composable
fun TextIconButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes buttonIcon: Int? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    containerColor: Color,
    textColor: Color = Color.Black,
) {
    // Only the enabled colours are given, so with enabled false the Material defaults for disabled
    // buttons apply to the container.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        if (buttonIcon != null) {
            Icon(
                painter = painterResource(id = buttonIcon),
                contentDescription = contentDescription,
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(8.dp))
        }
        // textColor is set on the Text itself, so the label keeps it even when the button is
        // disabled and the content colour changes.
        Text(text = buttonText, color = textColor)
    }
}

/**
 * Clickable row: the drawable at imageWeight x imageHeight, then the text.
 */
@Composable
fun ClickableImageButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes imageIcon: Int,
    imageWeight: Dp,
    imageHeight: Dp,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // imageWeight is the width passed to size, imageHeight the height.
        Image(
            painter = painterResource(id = imageIcon),
            contentDescription = null,
            modifier = Modifier.size(imageWeight, imageHeight),
        )
        Spacer(Modifier.width(16.dp))
        Text(text = buttonText)
    }
}

/**
 * Full-width green button with white text.
 */
@Composable
fun themeGreenButton(text: String = "Continue", onClick: () -> Unit) {
    // At the 46dp minimum height the 23dp radius makes fully round ends; a taller button gets
    // straight sides between them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 46.dp),
        shape = RoundedCornerShape(23.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF254D25), contentColor = Color.White),
    ) {
        // The default label is the literal "Continue", not a string resource.
        Text(text = text)
    }
}

/**
 * Full-width white button with a green outline and green text.
 */
@Composable
fun themeGreenWhiteBgButton(text: String, onClick: () -> Unit) {
    // The outline is 1dp in the same colour as the text, on a white container.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 46.dp),
        shape = RoundedCornerShape(23.dp),
        border = BorderStroke(1.dp, Color(0xFF254D25)),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White, contentColor = Color(0xFF254D25)),
    ) {
        Text(text = text)
    }
}
