/*
 * Lays out the two entry points for adding a plant, by photo and by name, as a left-aligned
 * column. The column fills the width, minus 20 dp of padding on each side. Both entries use
 * IconAndButton with identical styling: a light rounded background, dark green content, the same
 * text style and an 18 dp icon. Only the label, icon and click callback differ, and each click is
 * forwarded unchanged to the caller.
 */
package com.albevo.plantid.ui.screens.home.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.myplant.identifier.R

@Composable
fun SearchButton(
    withPhotoOnClick: () -> Unit,
    withNameOnClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Clip comes before background, so the rectangular fill is drawn inside the 23 dp rounded
        // clip. Reversing the order would paint square corners.
        IconAndButton(
            modifier = Modifier
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFFF2F5F0), RectangleShape),
            text = stringResource(id = R.string.add_plant_with_photo),
            icon = painterResource(R.mipmap.ic_carma),
            onClick = withPhotoOnClick,
            contentColor = Color(0xFF254D25),
            textStyle = bodySmallMediumPlain,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            iconModifier = Modifier.size(18.dp)
        )
        // Leaves a 12 dp gap between the photo entry and the name entry.
        Spacer(Modifier.height(12.dp))
        IconAndButton(
            modifier = Modifier
                .clip(RoundedCornerShape(23.dp))
                .background(Color(0xFFF2F5F0), RectangleShape),
            text = stringResource(id = R.string.add_plant_with_name),
            icon = painterResource(R.mipmap.ic_search_checked),
            onClick = withNameOnClick,
            contentColor = Color(0xFF254D25),
            textStyle = bodySmallMediumPlain,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            iconModifier = Modifier.size(18.dp)
        )
        // Together with the next spacer, this leaves 40 dp of empty space below the name entry.
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.height(20.dp))
    }
}
