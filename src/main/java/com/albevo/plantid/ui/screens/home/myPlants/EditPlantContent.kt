/*
 * Builds the body of the edit-plant sheet: the plant's Latin name followed by two pill-shaped
 * action buttons, one to change the plant's space and one to remove it. The buttons only forward
 * clicks to the constructor's callbacks, and this class neither dismisses anything nor changes the
 * plant itself. Everything is laid out in one full-width column with its children aligned to the
 * end edge.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.PrimaryColor
import com.albevo.plantid.ui.theme.RemoveButtonBackground
import com.albevo.plantid.ui.theme.RemoveButtonContentColor
import com.albevo.plantid.ui.theme.SecondaryButtonBackground
import com.albevo.plantid.ui.theme.TitleTextColor
import com.albevo.plantid.ui.theme.bodyMediumMedium
import com.albevo.plantid.ui.theme.bodySmallMedium
import com.myplant.identifier.R

internal class EditPlantContent(
        private val plant: MyPlantsResponse,
        private val onChangeSpace: () -> Unit,
        private val onRemove: () -> Unit,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Alignment.End places each child narrower than the column at the trailing edge, so
            // the Latin name sits on the right in left-to-right layouts.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Only the font family is taken from bodySmallMedium; size and weight are set
                // here, so that style's own size and weight do not apply.
                Text(
                    text = plant.latinName,
                    color = TitleTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bodySmallMedium.fontFamily
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Padding comes first in the chain, so the pill background starts 20dp in from
                // each side; clipping to the same 23dp shape afterwards keeps anything drawn later
                // in the chain inside those rounded corners.
                IconAndButton(
                    modifier = Modifier.padding(horizontal = 20.dp)
                        .background(
                            color = SecondaryButtonBackground,
                            shape = RoundedCornerShape(23.dp)
                        )
                        .clip(RoundedCornerShape(23.dp)),
                    text = "Change space",
                    icon = painterResource(R.mipmap.ic_edit),
                    onClick = onChangeSpace,
                    contentColor = PrimaryColor,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    fontFamily = bodyMediumMedium.fontFamily,
                    iconSpacing = 12.dp,
                    iconModifier = Modifier.size(18.dp)
                )

                // 12dp between the two actions, half the 24dp gap below the name.
                Spacer(modifier = Modifier.height(12.dp))

                // Same styling as the change-space button except for the background and content
                // colors; the label comes from a string resource.
                IconAndButton(
                    modifier = Modifier.padding(horizontal = 20.dp)
                        .background(
                            color = RemoveButtonBackground,
                            shape = RoundedCornerShape(23.dp)
                        )
                        .clip(RoundedCornerShape(23.dp)),
                    text = stringResource(R.string.remove_plant),
                    icon = painterResource(R.mipmap.ic_remove_icon),
                    onClick = onRemove,
                    contentColor = RemoveButtonContentColor,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    fontFamily = bodyMediumMedium.fontFamily,
                    iconSpacing = 12.dp,
                    iconModifier = Modifier.size(18.dp)
                )
            }
        }
    }
