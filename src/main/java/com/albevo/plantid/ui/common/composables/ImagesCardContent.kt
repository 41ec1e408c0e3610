/*
 * Draws a card row whose left side is a pair of overlapping rounded thumbnails and whose right
 * side holds a title, a subtitle and, when onClick is non-null, an arrow button. Thumbnail content
 * is chosen in order: images if it has any entries, otherwise texts through AsyncImageWithDefault,
 * otherwise two plain colored boxes. In every case the front box shows the first entry and the
 * back box shows the second one only when there are at least two. Entries after the second are
 * never read. Being a ColumnScope extension, it can only be called inside a Column's content.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/*
 * Content of the images card: two stacked thumbnails (the back one offset behind
 * the front one), followed by a title, a subtitle and an optional action button.
 */
@Composable
internal fun ColumnScope.ImagesCardContent(
    backgroundColor: Color,
    padding: Dp,
    images: List<Painter>?,
    texts: List<String>?,
    imageBackgroundColor: Color,
    secondBackgroundColor: Color,
    onClick: (() -> Unit)?,
    title: String,
    titleFontSize: TextUnit,
    titleWeight: FontWeight,
    titleFontFamily: FontFamily,
    subtitle: String,
    subtitleFontSize: TextUnit,
    subtitleWeight: FontWeight,
    subtitleFontFamily: FontFamily
) {
    // background comes before padding in the chain, so backgroundColor also fills the padded
    // margin around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(padding)
    ) {
        Column {
            // The fixed 83x75 size reserves room for the offset back thumbnail, which spans 20 to
            // 83 dp horizontally and 6 to 69 dp vertically. offset moves a child without changing
            // its measured size, so without this size the Box would wrap to 75 dp and the 8 dp
            // strip of the back thumbnail would overlap the Spacer.
            Box(
                modifier = Modifier
                    .size(width = 83.dp, height = 75.dp)
            ) {
                // isNullOrEmpty smart-casts images to non-null in this branch, so images.size and
                // indexing need no null checks. A non-empty images list wins even when texts is
                // also non-empty.
                if (!images.isNullOrEmpty()) {
                    // With two or more painters, images[1] goes in the back box and images[0] in
                    // the front one.
                    if (images.size >= 2) {
                        // The back box draws its rounded background before clip, so the clip only
                        // shapes the image inside it.
                        Box(
                            modifier = Modifier
                                .offset(x = 20.dp, y = 6.dp)
                                .background(
                                    color = imageBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .size(63.dp)
                                .clip(RoundedCornerShape(8.dp))
                        ) {
                            // Crop scales the painter to cover the box, and the clip above trims
                            // the overflow to the rounded shape.
                            Image(
                                painter = images[1],
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                        // Box children placed later draw on top, so this 75 dp square at the
                        // origin covers the back box except for an 8 dp strip on its right (75 to
                        // 83 dp). Here clip comes before background, so both are cut to the
                        // rounded corners.
                        Box(
                            modifier = Modifier
                                .size(75.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    color = secondBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                        ) {
                            Image(
                                painter = images[0],
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                    } else {
                        // With exactly one painter the back box is still drawn, empty but colored,
                        // so the stacked look stays the same.
                        Box(
                            modifier = Modifier
                                .offset(x = 20.dp, y = 6.dp)
                                .background(
                                    color = imageBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .size(63.dp)
                                .clip(RoundedCornerShape(8.dp))
                        )
                        Box(
                            modifier = Modifier
                                .size(75.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    color = secondBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                        ) {
                            Image(
                                painter = images[0],
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                } else {
                    // Reached only when images is null or empty; texts is smart-cast to non-null
                    // in the same way.
                    if (!texts.isNullOrEmpty()) {
                        if (texts.size >= 2) {
                            Box(
                                modifier = Modifier
                                    .offset(x = 20.dp, y = 6.dp)
                                    .background(
                                        color = imageBackgroundColor,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .size(63.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                // The string is passed as the painter argument of
                                // AsyncImageWithDefault, and matchParentSize makes it fill the 63
                                // dp box.
                                AsyncImageWithDefault(
                                    painter = texts[1],
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize(),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop,
                                    size = PlaceholderSize.Mid()
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .size(75.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        color = secondBackgroundColor,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            ) {
                                // texts[0] fills the front 75 dp box, mirroring the painter branch
                                // above.
                                AsyncImageWithDefault(
                                    painter = texts[0],
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize(),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop,
                                    size = PlaceholderSize.Mid()
                                )
                            }
                        } else {
                            // With one string the back box again stays an empty colored
                            // placeholder.
                            Box(
                                modifier = Modifier
                                    .offset(x = 20.dp, y = 6.dp)
                                    .background(
                                        color = imageBackgroundColor,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .size(63.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            )
                            Box(
                                modifier = Modifier
                                    .size(75.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        color = secondBackgroundColor,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            ) {
                                AsyncImageWithDefault(
                                    painter = texts[0],
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize(),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop,
                                    size = PlaceholderSize.Mid()
                                )
                            }
                        }
                    } else {
                        // With no images and no texts both boxes are drawn as bare colored rounded
                        // squares, so the card keeps its size and layout.
                        Box(
                            modifier = Modifier
                                .offset(x = 20.dp, y = 6.dp)
                                .background(
                                    color = imageBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .size(63.dp)
                                .clip(RoundedCornerShape(8.dp))
                        )
                        Box(
                            modifier = Modifier
                                .size(75.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    color = secondBackgroundColor,
                                    shape = RoundedCornerShape(8.dp)
                                )
                        )
                    }
                }
            }
        }
        // 12 dp gap between the 83 dp thumbnail area and the text column.
        Spacer(modifier = Modifier.width(12.dp))
        // fillMaxWidth lets the text column take all width left after the thumbnails and gap,
        // which SpaceBetween below needs to push the button to the far edge.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // SpaceBetween keeps the title column at the start and the optional button at the end.
            // With only one child, the title stays at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        title,
                        fontSize = titleFontSize,
                        fontWeight = titleWeight,
                        fontFamily = titleFontFamily,
                    )
                    // 4 dp gap between title and subtitle.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        subtitle,
                        fontSize = subtitleFontSize,
                        fontWeight = subtitleWeight,
                        fontFamily = subtitleFontFamily,
                    )
                }
                // When onClick is null nothing is added here, so the row holds only the text
                // column.
                onClick?.let {
                    Column {
                        // The button is limited to 20 dp and the icon inside it to 16 dp, so it
                        // stays small next to the title.
                        IconButton(
                            onClick = it,
                            modifier = Modifier
                                .size(20.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.ArrowForwardIos,
                                contentDescription = "Localized description",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
