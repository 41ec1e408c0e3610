/*
 * Builds the cells of the My plants screens: a space card, a plant cell and the add cell at the
 * end of a space's grid. All three are white cards with 12dp corners clipped before the click
 * handler, so the ripple follows the corners. Buttons inside a card take their own taps, so
 * tapping the add or edit button of a space does not also visit it. Images load through
 * AsyncImageWithDefault and are cropped to fill their frames.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.RoundedBtn
import com.albevo.plantid.ui.theme.PlaceholderBackground
import com.albevo.plantid.ui.theme.bodySmallMedium
import com.albevo.plantid.ui.theme.buttonBackgroundColor
import com.albevo.plantid.ui.theme.buttonTextColor
import com.albevo.plantid.ui.theme.poppinsRegularFamily
import com.albevo.plantid.ui.theme.poppinsSemiBoldFamily
import com.albevo.plantid.ui.theme.secondaryTextColor
import com.myplant.identifier.R

/**
 * One space of the My plants list: up to two cover images, the name and plant count, an add-plant
 * button and, when onEdit is given, an edit button. Tapping the card visits the space.
 */
@Composable
fun spaceCustom(
    name: String,
    plantCount: Int,
    coverImages: List<String>,
    onVisit: () -> Unit,
    onAddPlant: () -> Unit,
    onEdit: (() -> Unit)?,
) {
    // The padding comes after clickable, so the 12dp inner margin is still part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onVisit)
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Cover images sit 6dp apart; at 63dp each, two covers take 132dp of the row.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // An empty space shows one empty frame.
                if (coverImages.isEmpty()) {
                    Box(
                        Modifier
                            .size(63.dp)
                            .background(PlaceholderBackground, RoundedCornerShape(8.dp))
                    )
                }
                // Only the first two covers are drawn: five covers still give two images, and one
                // cover gives one.
                coverImages.take(2).forEach { cover ->
                    AsyncImageWithDefault(
                        painter = cover,
                        contentDescription = null,
                        modifier = Modifier
                            .size(63.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column whatever width the images and edit button leave, so
            // a long name is cut with an ellipsis rather than pushing them out.
            Column(Modifier.weight(1f)) {
                Text(
                    text = name,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsSemiBoldFamily,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // Only counts above one take the plural: 0 and 1 give "0 plant" and "1 plant",
                // while 3 gives "3 plants".
                Text(
                    text = if (plantCount <= 1) "$plantCount plant" else "$plantCount plants",
                    fontSize = 13.sp,
                    fontFamily = poppinsRegularFamily,
                    color = secondaryTextColor
                )
            }
            // Without onEdit no edit button is drawn and the name column widens to fill its place.
            onEdit?.let {
                // The 32dp circle gives a larger touch area around the 18dp icon.
                RoundedBtn(icon = R.mipmap.ic_three_dot, onClick = it, iconSize = 18.dp, modifier = Modifier.size(32.dp))
            }
        }
        Spacer(Modifier.height(12.dp))
        // Clip and background come before IconAndButton adds its click handler, so the button is a
        // pill whose ripple stays inside it; at its 46dp minimum height the 23dp corners make
        // round ends.
        IconAndButton(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(23.dp))
                .background(buttonBackgroundColor),
            text = stringResource(R.string.add_plant_title),
            icon = painterResource(R.mipmap.ic_add_plant),
            onClick = onAddPlant,
            contentColor = buttonTextColor,
            textStyle = bodySmallMedium,
            iconModifier = Modifier.size(18.dp)
        )
    }
}

/**
 * One plant of a space: its image with the name below. onTap opens it; a long press opens the
 * edit sheet.
 */
@Composable
fun spacePlant(
    plant: MyPlantsResponse,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
) {
    // combinedClickable takes both the tap and the long press on the whole cell.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .combinedClickable(onClick = onTap, onLongClick = onLongPress)
    ) {
        // The plant's name doubles as the image's content description.
        AsyncImageWithDefault(
            painter = plant.imageUrl,
            contentDescription = plant.name,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentScale = ContentScale.Crop
        )
        Column(Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
            Text(
                text = plant.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsSemiBoldFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The Latin name gets its own single line, cut with an ellipsis when too long.
            Text(
                text = plant.latinName,
                fontSize = 12.sp,
                fontFamily = poppinsRegularFamily,
                color = secondaryTextColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The last cell of a space's grid: tapping it opens the add-plant sheet.
 */
@Composable
fun spacePlantAdd(onTap: () -> Unit) {
    // This cell has a fixed 212dp height, while a plant cell is its 160dp image plus 16dp of
    // vertical padding plus its two text lines, so the two line up only while those lines take
    // 36dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(212.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onTap),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_add_plant),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.height(8.dp))
        // Uses the same add_plant_title string as the add button of a space card.
        Text(text = stringResource(R.string.add_plant_title), fontSize = 14.sp, fontFamily = poppinsRegularFamily)
    }
}
