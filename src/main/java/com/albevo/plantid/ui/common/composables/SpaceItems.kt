package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.myplant.identifier.R

/**
 * One space in the My Plants list: its stacked cover images, name and plant count (tapping the
 * card or its arrow visits the space), an add-plant button and, when onEdit is given, an edit
 * (three-dot) button.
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
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onVisit)
    ) {
        ImagesCardContent(
            backgroundColor = Color.White,
            padding = 12.dp,
            images = null,
            texts = coverImages,
            imageBackgroundColor = Color(0xFFDFEBD8),
            secondBackgroundColor = Color(0xFFF2F5F0),
            onClick = onVisit,
            title = name,
            titleFontSize = 16.sp,
            titleWeight = FontWeight.SemiBold,
            titleFontFamily = FontFamily.Default,
            subtitle = if (plantCount == 1) "1 plant" else "$plantCount plants",
            subtitleFontSize = 13.sp,
            subtitleWeight = FontWeight.Normal,
            subtitleFontFamily = FontFamily.Default,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconAndButton(
                modifier = Modifier
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color(0xFFF2F5F0)),
                text = stringResource(R.string.add_plant_title),
                icon = painterResource(R.mipmap.ic_add_plant),
                onClick = onAddPlant,
                contentColor = Color(0xFF254D25),
                fontSize = 14.sp,
                iconModifier = Modifier.size(18.dp),
            )
            if (onEdit != null) {
                IconButton(onClick = onEdit, modifier = Modifier.size(32.dp)) {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_three_dot),
                        contentDescription = "Edit space",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * One plant tile of a space's grid: its photo and name; a tap opens it, a long press edits it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun spacePlant(
    plant: MyPlantsResponse,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .combinedClickable(onClick = onTap, onLongClick = onLongPress)
            .padding(8.dp)
    ) {
        AsyncImageWithDefault(
            painter = plant.imageUrl,
            contentDescription = plant.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = plant.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
        )
    }
}

/**
 * The last tile of a space's grid: tapping it adds a plant to the space.
 */
@Composable
fun spacePlantAdd(onTap: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF2F5F0))
            .clickable(onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.mipmap.ic_add_plant),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            Spacer(Modifier.height(8.dp))
            Text(text = stringResource(R.string.add_plant_title), fontSize = 14.sp, color = Color(0xFF254D25))
        }
    }
}
