/*
 * Renders one plant as a white card row: a cropped 78 by 97.5dp image, then a column holding the
 * title and an options button, the description, the location, and the watering and frequency
 * labels. All text comes from the caller's strings. The only state is openDialog, which the
 * three-dot button sets to true. A Box stacks the card under an offset anchor Column, so the
 * DropdownMenu opens over the card's top end and takes no space in the row. Picking either entry,
 * built with IconDropDownItem, closes the menu first and then runs onChange or onRemove, while
 * dismissing closes it with no callback.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.accentText
import com.albevo.plantid.ui.theme.bodyMediumSemibold
import com.albevo.plantid.ui.theme.bodySmallRegular
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.myplant.identifier.R

@Composable
fun PlantItem(
    title: String,
    description: String,
    address: String,
    water: String,
    regularly: String,
    image: String,
    modifier: Modifier,
    onChange : () -> Unit = {},
    onRemove : () -> Unit = {}
) {
    // Kept across recompositions and starts false, so the menu is closed when the item first
    // appears.
    val openDialog = remember{mutableStateOf(false)}
    // The Box lets the menu anchor overlap the card: the Row is drawn first and the anchor Column
    // on top of it.
    Box {
        // The caller's modifier comes first in the chain, so a size set there applies to the whole
        // white area, with the 12dp padding inside it.
        Row(
            modifier = modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image string is passed as is to AsyncImageWithDefault. The clip comes after the
            // size, so the 8dp corners cut the cropped 78 by 97.5dp picture.
            AsyncImageWithDefault(
                image,
                "Plant Item image.",
                Modifier.height(97.5.dp).width(78.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        title,
                        color = Color(0xFF141414),
                        style = bodyMediumSemibold
                    )
                    // This weighted spacer takes the leftover width and pushes the options button
                    // to the row's end.
                    Spacer(Modifier.weight(1f))
                    // The 20dp touch area holds a 16dp icon. Tapping it only opens the menu, and
                    // no caller callback fires here.
                    IconButton(
                        onClick = {openDialog.value = true},
                        Modifier.size(20.dp)
                    ) {
                        Icon(painter = painterResource(id = R.mipmap.ic_three_dot),
                            contentDescription = "an2",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    description,
                    color = Color(0xFFA6A6A6),
                    style = captionRegularAccent
                )
                Spacer(Modifier.height(12.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_location),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        address,
                        color = Color(0xFFA6A6A6),
                        style = captionRegularAccent
                    )
                }
                Spacer(Modifier.height(6.dp))
                // fillMaxWidth gives the weighted spacer below room to push the water and
                // frequency groups to opposite sides.
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_water),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            water,
                            color = accentText,
                            style = captionRegularAccent
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_regular),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            regularly,
                            color = accentText,
                            style = captionRegularAccent
                        )
                    }
                    // Keeps the frequency group 26.5dp in from the column's end instead of flush
                    // against it.
                    Spacer(Modifier.width(26.5.dp))
                }
            }
        }
        // Anchor for the item's options menu, placed near the top end of the card
        Column(
            Modifier.align(Alignment.TopEnd)
                .offset(x = (-12).dp, y = 39.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // expanded follows openDialog, so an outside tap or back press goes to
            // onDismissRequest, which only resets the flag.
            DropdownMenu(
                expanded = openDialog.value,
                onDismissRequest = { openDialog.value = false },
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .padding(0.dp)
                    .background(Color.White, RectangleShape)
            ) {
                // The flag is cleared before onChange, so the menu is already closing when the
                // caller's handler runs.
                IconDropDownItem(
                    stringResource(R.string.change_space),
                    painterResource(id = R.mipmap.ic_change_icon),
                    onClick = { openDialog.value = false
                        onChange()},
                    textStyle = bodySmallRegular,
                    modifier = Modifier
                        .height(36.dp)
                        .padding(horizontal = 12.dp)
                )
                HorizontalDivider(
                    thickness = .5.dp,
                    color = Color(0xFFEBEBEB)
                )
                // Red text marks the removing entry. Like the entry above, it closes the menu and
                // then calls onRemove.
                IconDropDownItem(
                    stringResource(R.string.remove_plant),
                    painterResource(id = R.mipmap.ic_remove_icon),
                    onClick = {openDialog.value = false
                        onRemove()},
                    textColor = Color(0xFFE02020),
                    textStyle = bodySmallRegular,
                    modifier = Modifier
                        .height(36.dp)
                        .padding(horizontal = 12.dp)
                )
            }
        }
    }
}

/**
 * Menu entry: an 18dp icon before the text.
 */
@Composable
fun IconDropDownItem(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
) {
    // Text and icon fill DropdownMenuItem's slots. The default Color.Unspecified lets the text
    // colour fall back to the style or theme.
    DropdownMenuItem(
        text = { Text(text, color = textColor, style = textStyle) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = {
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(18.dp))
        },
    )
}
