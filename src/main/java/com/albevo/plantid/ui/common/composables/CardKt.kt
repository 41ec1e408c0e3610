/*
 * Reusable Compose card layouts built from Material3 Card, Row and Column. DefaultImageCard gives
 * a white, rounded, optionally clickable container and hands the row layout to ImageJumpCard,
 * which places a fixed-size image, content that fills the remaining width, and an optional
 * trailing overlay. ImageCard and ImagesCard wrap their content in a Material3 Card.
 * RetractableTextCard is the only stateful one: it remembers an expanded flag that flips on each
 * header tap, and that flag chooses both the arrow image and how much of the text is shown.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.myplant.identifier.R

@Composable
fun DefaultImageCard(
    modifier: Modifier,
    image: Painter,
    showOverlay: Boolean,
    imageSize: Float,
    overlay: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable (Modifier) -> Unit
) {
    // The background is drawn with the same 12 dp shape that is clipped next, so the white fill
    // already has rounded corners, and the clip keeps children and the click ripple inside that
    // outline.
    var cardModifier = modifier
        .background(Color.White, RoundedCornerShape(12.dp))
        .clip(RoundedCornerShape(12.dp))
    // Only clickable when a click handler is supplied
    if (onClick != null) {
        // Because clickable comes after clip, the ripple stays inside the rounded corners, and the
        // padding added below sits inside the clickable area, so the whole padded card reacts to
        // taps.
        cardModifier = cardModifier.clickable { onClick() }
    }
    // The spacing is fixed here: 3 dp before the image, 10 dp between image and content, and 12 dp
    // horizontal by 19 dp vertical padding. The lambda passes on the weighted modifier that
    // ImageJumpCard creates.
    ImageJumpCard(
        modifier = cardModifier.padding(horizontal = 12.dp, vertical = 19.dp),
        painter = image,
        imageSize = imageSize,
        startSpacing = 3f,
        imageSpacing = 10f,
        showOverlay = showOverlay,
        overlay = overlay,
        content = { inlineModifier -> content(inlineModifier) }
    )
}

@Composable
fun ImageCard(
    image: Painter,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    modifier: Modifier
) {
    // Card lays its children out as a column, so the image, topContent and bottomContent stack
    // from top to bottom.
    Card(modifier = modifier) {
        Image(painter = image, contentDescription = null)
        topContent()
        bottomContent()
    }
}

/**
 * Sizes come in as Float and are turned into dp, so the default imageSize of 12f draws a 12 dp
 * square image.
 */
@Composable
fun ImageJumpCard(
    modifier: Modifier,
    painter: Painter,
    imageSize: Float = 12f,
    startSpacing: Float = 0f,
    imageSpacing: Float,
    endSpacing: Float = 0f,
    showOverlay: Boolean = true,
    overlay: (@Composable () -> Unit)? = {},
    content: @Composable (Modifier) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Leading space before the image
        Spacer(Modifier.width(startSpacing.dp))
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(imageSize.dp)
        )
        // Space between the image and the content
        Spacer(Modifier.width(imageSpacing.dp))
        // weight is only available in RowScope, so the modifier is built here and handed to the
        // caller. Since nothing else in the row is weighted, content gets all the width left after
        // the spacers, the image and the overlay are measured.
        content(Modifier.weight(1f))
        // Optional trailing overlay
        if (showOverlay) {
            // Both a null overlay and the default empty lambda draw nothing. endSpacing is added
            // only when showOverlay is true.
            overlay?.invoke()
            Spacer(Modifier.width(endSpacing.dp))
        }
    }
}


@Composable
fun ImagesCard(
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    images: List<Painter>? = null,
    imagePainters: List<Painter>? = null,
    title: String,
    titleFontFamily: FontFamily? = FontFamily.Default,
    titleFontWeight: FontWeight = FontWeight.Bold,
    titleFontSize: TextUnit = 18.sp,
    subtitleFontFamily: FontFamily? = FontFamily.Default,
    subtitleFontWeight: FontWeight = FontWeight.Normal,
    subtitleFontSize: TextUnit = 15.sp,
    countColor: Color,
    countBackgroundColor: Color,
    cornerRadius: Dp = 12.dp,
    backgroundColor: Color = Color.White,
    description: String,
    modifier: Modifier = Modifier,
    placeholder: Painter = painterResource(id = R.mipmap.ic_placeholder)
) {
    // Passing onClick to Card makes the whole card tappable. Its Column puts the title above the
    // description.
    Card(onClick = onClick, modifier = modifier) {
        Column() {

            Text(
                text = title,
                fontSize = titleFontSize,
                fontWeight = titleFontWeight,
                fontFamily = titleFontFamily
            )
            Text(
                text = description,
                fontSize = subtitleFontSize,
                fontWeight = subtitleFontWeight,
                fontFamily = subtitleFontFamily
            )
        }
    }
}

@Composable
fun RetractableTextCard(
    text: String,
    modifier: Modifier = Modifier,
    onClick:() ->Unit,
    expanded: Boolean = true,
    arrowTopImage: Painter,
    arrowBottomImage: Painter,
    arrowSize: Float = 18f,
    fontStyle: TextStyle,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    bottomSpacing: Float = 30f,
    paddingHorizontal: Float = 30f,
    paddingTop: Float = 15f,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The flag starts collapsed (false) and is kept across recompositions by remember. It resets
    // when the card leaves composition.
    var expandedState by remember { mutableStateOf(false) }

    // Setting indication to null means a tap shows no ripple. The flag is flipped before the
    // caller's onClick runs.
    Column(modifier = modifier) {
        // Header row toggles the expanded state
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {
                        expandedState = !expandedState
                        onClick()
                    }
                )
                .padding(start = paddingHorizontal.dp, top = paddingTop.dp, end = paddingHorizontal.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Row is the only weighted child, so it gets all the width the arrow does not
            // use, whatever the weight value.
            Row(modifier = Modifier.weight(0.8f)) {
                content()
            }
            // arrowBottomImage is shown while expanded and arrowTopImage while collapsed.
            Image(
                painter = if (expandedState) arrowBottomImage else arrowTopImage,
                contentDescription = null,
                modifier = Modifier.size(arrowSize.dp),
            )
        }
        // With maxLines == 0 the text is only shown while expanded
        if (maxLines == 0) {
            if (expandedState) {
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 15.dp),
                    overflow = overflow,
                    style = fontStyle
                )
            }
        } else {
            // While collapsed, the text is limited to maxLines with the given overflow. Expanding
            // lifts the limit to Int.MAX_VALUE. With the defaults, one line is shown with an
            // ellipsis until the header is tapped.
            Text(
                text = text,
                overflow = overflow,
                maxLines = if (expandedState) Int.MAX_VALUE else maxLines,
                style = fontStyle
            )
        }
        // The spacer sits outside both branches, so bottomSpacing is kept even when the text is
        // hidden.
        Spacer(Modifier.height(bottomSpacing.dp))
    }

}
