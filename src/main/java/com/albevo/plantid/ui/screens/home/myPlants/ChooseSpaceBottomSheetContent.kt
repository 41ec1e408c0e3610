/*
 * Renders the body of a bottom sheet for picking a plant space: a fixed-height scrolling list of
 * space cards, then a create-space button. The caller owns the data and the scroll position
 * through listState. A tap on a non-default space calls onSpaceSelected, a long press on any space
 * calls onSpaceAction, and the button calls onAddClick. The composable keeps no state of its own.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.ImagesCard
import com.albevo.plantid.ui.theme.buttonBackground
import com.albevo.plantid.ui.theme.mutedTextColor
import com.albevo.plantid.ui.theme.poppinsRegularFamily
import com.albevo.plantid.ui.theme.poppinsSemiBoldFamily
import com.albevo.plantid.ui.theme.primaryTextColor
import com.albevo.plantid.ui.theme.secondaryTextColor
import com.albevo.plantid.ui.theme.bodySmallBold
import com.myplant.identifier.R

/**
 * Emits the list, spacer and button straight into the caller's layout scope with no wrapping
 * Column, so the hosting parent decides how they stack.
 */
@Composable
fun ChooseSpaceBottomSheetContent(
    spaces: List<PlantSpaceResponse>,
    listState: LazyListState,
    onAddClick: () -> Unit,
    onSpaceSelected: (PlantSpaceResponse) -> Unit,
    onSpaceAction: (PlantSpaceResponse) -> Unit,
) {
    // With an empty list the cards are skipped, but the spacer and create button below sit outside
    // this check and still render, so a space can always be added.
    if (spaces.isNotEmpty()) {
        // The height is fixed at 267.5dp instead of wrapping its content, so a long list scrolls
        // inside this box and the button stays right below it.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(267.5.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each space becomes one card, and the count label is singular for counts up to one:
            // plantCount 1 reads "1 plant" and 3 reads "3 plants".
            items(spaces) { space ->
                ImagesCard(
                    title = space.name,
                    titleFontFamily = poppinsSemiBoldFamily,
                    titleFontWeight = FontWeight.SemiBold,
                    titleFontSize = 15.sp,
                    subtitleFontFamily = poppinsRegularFamily,
                    subtitleFontWeight = FontWeight.Normal,
                    subtitleFontSize = 13.sp,
                    // System default spaces (All Plants) cannot be selected
                    onClick = if (!space.systemDefault) {
                        { onSpaceSelected(space) }
                    } else {
                        {}
                    },
                    // A long press opens the space's menu (the edit sheet).
                    onLongClick = { onSpaceAction(space) },
                    countColor = mutedTextColor,
                    countBackgroundColor = primaryTextColor,
                    description = if (space.plantCount <= 1) "${space.plantCount} plant" else "${space.plantCount} plants",
                )
            }

        }
    }
    Spacer(modifier = Modifier.height(24.dp))

    // The clip and the background use the same 23dp rounded shape, so the fill is cut to the same
    // corners.
    IconAndButton(
        onClick = onAddClick,
        text = stringResource(id = R.string.btn_create_space),
        textStyle = bodySmallBold,
        icon = painterResource(id = R.mipmap.ic_add_plant_white),
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(23.dp))
            .background(buttonBackground, RoundedCornerShape(23.dp)),
    )
}
