/*
 * Builds modal bottom sheets in which a header row replaces the drag handle: a caller-supplied
 * title area that fills the free width, with a fixed 24 dp close icon beside it. BasicBottomSheet
 * owns the sheet and the header layout. TextBottomSheet wraps it with a styled Text title and adds
 * bottom spacing under the caller's content. One onDismiss callback serves both the close icon and
 * the sheet's own dismiss requests, so every way of closing ends in the same handler.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.myplant.identifier.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicBottomSheet(
    modifier: Modifier,
    topHorizontalArrangement: Arrangement.Horizontal,
    bodyContent: @Composable () -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Passing true to rememberModalBottomSheetState skips the partially expanded state, so the
    // sheet opens fully. The container is transparent, so the header and content must draw their
    // own background. Only bottom window insets are applied, so the top and side system bars add
    // no padding to the sheet.
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(true),
        onDismissRequest = onDismiss,
        modifier = modifier,
        // The header row with the title and a close button takes the drag handle's place
        dragHandle = {
            Box(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title row all the width the close icon leaves free, so
                    // a long title shrinks instead of pushing the icon off the row.
                    // topHorizontalArrangement places the title within that space.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = topHorizontalArrangement,
                    ) {
                        bodyContent()
                    }
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = onDismiss,
                    ) {
                        // Color.Unspecified as the tint keeps the drawable's own colors instead of
                        // tinting it with the content color.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            tint = Color.Unspecified,
                            contentDescription = null
                        )
                    }
                }
            }
        },
        containerColor = Color.Transparent,
        windowInsets = BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Bottom),
    ) {
        content()
    }
}

/**
 * The defaults are opaque black text and SpaceBetween arrangement for the title row. Passing a
 * TextStyle switches to the styled Text branch below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextBottomSheet(
    modifier: Modifier,
    title: String,
    color: Color = Color(0xff000000),
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    style: TextStyle? = null,
    topHorizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    onDismiss: () -> Unit = {},
    showInsetsPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    BasicBottomSheet(
        modifier = modifier,
        topHorizontalArrangement = topHorizontalArrangement,
        bodyContent = {
            if (style != null) {
                // The explicit parameters still go along with the style, and Text lets them
                // override it where they are set. For example, fontSize 18.sp replaces the style's
                // size, while Unspecified or null keeps the style's value.
                Text(
                    text = title,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    style = style,
                )
            } else {
                // With no style, Text falls back to its default style for any attribute left unset
                // here.
                Text(
                    text = title,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                )
            }
        },
        onDismiss = onDismiss,
    ) {
        content()
        // A fixed 20 dp gap always follows the content, whatever the value of showInsetsPadding.
        Spacer(modifier = Modifier.height(20.dp))
        if (showInsetsPadding) {
            // This spacer has no size of its own. navigationBarsPadding gives it a height equal to
            // the navigation bar inset, which lifts the content above that bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewBottomSheet() {
    // Draws the sheet with an empty body so that only the header and the bottom spacing show in
    // the preview.
    TextBottomSheet(
        modifier = Modifier,
        title = stringResource(R.string.remove_plant),
        color = Color(0xff142014),
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        content = {}
    )
}
