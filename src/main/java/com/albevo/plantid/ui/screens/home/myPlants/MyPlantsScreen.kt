/*
 * Composables for the plant list screen: a clickable card that maps one MyPlantsResponse onto the
 * shared PlantItem, and an empty state with an image, a title, a subtitle and an add button.
 * Fields of the response go straight into PlantItem parameters. Taps and long presses are passed
 * unchanged to the caller's lambdas. The empty state hands its onAddClick down to
 * NotPlantAddNewPlantButton, which only draws the styled button.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.PlantItem
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.titleColor
import com.myplant.identifier.R

/**
 * Both callbacks default to no-ops, so a caller that passes neither still gets a card that reacts
 * to taps but does nothing.
 */
@Composable
fun MyPlantsElement(
    data: MyPlantsResponse,
    modifier: Modifier = Modifier,
    onPlantClick: () -> Unit = {},
    onPlantLongClick: () -> Unit = {},
) {
    // fertilizer fills the regularly slot and spaceName fills address. combinedClickable is
    // chained after the caller's modifier, so whatever the caller set on it is kept.
    PlantItem(
        title = data.name,
        description = data.latinName,
        address = data.spaceName,
        water = data.water,
        regularly = data.fertilizer,
        image = data.imageUrl,
        modifier = modifier.combinedClickable(onClick = onPlantClick, onLongClick = onPlantLongClick)
    )
}

@Preview
@Composable
fun PreviewMyPlantsElement() {
    // No callbacks are passed here, so the no-op defaults are used.
    MyPlantsElement(
        MyPlantsResponse(
            id = 12L,
            imageUrl = "sdfs",
            name = "sdfs",
            latinName = "sdfs",
            water = "sdfs",
            fertilizer = "sdfs",
            plantId = 1L
        )
    )
}

@Composable
fun NotAddPlantScreen(
    modifier: Modifier,
    title: String,
    subtitle: String,
    onAddClick: () -> Unit = {}
) {

    // fillMaxSize together with centred arrangement and alignment places the whole block in the
    // middle of the available space. The 30dp horizontal padding keeps the text off the edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.mipmap.img_empty_plant),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(28.dp))

        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = titleColor)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = subtitle, fontSize = 13.sp, color = Color(0xFFA6A6A6))

        Spacer(modifier = Modifier.height(24.dp))

        NotPlantAddNewPlantButton(onAddClick)
    }

}

@Composable
fun NotPlantAddNewPlantButton(onAddClick: () -> Unit = {}) {
    // clip is applied before background, so the green fill is cut to the 22dp rounded corners even
    // though the background itself uses RectangleShape.
    IconAndButton(
        icon = painterResource(id = R.mipmap.ic_add_plant_white),
        text = stringResource(R.string.add_first_plant),
        modifier = Modifier
            .clip(RoundedCornerShape(22.dp))
            .width(220.dp)
            .background(Color(0xFF254D25), RectangleShape),
        textStyle = bodySmallBold,
        iconSpacing = 9.dp,
        horizontalArrangement = Arrangement.Center,
        onClick = onAddClick,
        contentColor = Color(0xFFFFFFFF),
    )
}
