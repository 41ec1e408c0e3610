/*
 * Keeps a bottom sheet's open flag and its selected care detail. Both are passed to the caller's
 * content, so that content can choose a detail and open the sheet. A BasicBottomSheet is shown
 * only while the flag is true: its header shows the detail's optional icon and title, and its body
 * is the detail's own content lambda.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import com.albevo.plantid.ui.theme.TitleTextColor
import com.albevo.plantid.ui.theme.titleBold

@Composable
fun CareDataBottomSheet(
    modifier: Modifier = Modifier,
    appState: PlantIdAppState,
    content: @Composable (
        isOpen: MutableState<Boolean>,
        detailState: MutableState<CareDetailData>
    ) -> Unit
) {
    // remember keeps both states across recompositions, and the sheet starts closed with a default
    // detail.
    var isOpen = remember { mutableStateOf(false) }
    var detailState = remember { mutableStateOf(CareDetailData()) }

    // Caller content is always composed, before the sheet, and setting isOpen.value to true
    // recomposes this function and shows the sheet.
    content(isOpen, detailState)

    if (isOpen.value) {
        // Dismissing the sheet and the close callback given to the detail's content both only
        // clear the flag, so the last detail stays in place. A spacer padded by the navigation bar
        // inset keeps the body clear of that bar.
        BasicBottomSheet(
            modifier = modifier,
            topHorizontalArrangement = Arrangement.Start,
            bodyContent = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                ) {
                    // With no icon, the row still starts with the 12dp spacer before the title.
                    detailState.value.painter?.let {
                        Image(
                            painter = painterResource(id = detailState.value.painter!!),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // title is a string resource id taken from the current detail.
                    Text(
                        text = stringResource(id = detailState.value.title),
                        style = titleBold,
                        color = TitleTextColor,
                    )
                }
            },
            onDismiss = {
                isOpen.value = false
            },
            content = {
                detailState.value.content(detailState, appState) { isOpen.value = false }
                Spacer(modifier = Modifier.navigationBarsPadding())
            },
        )
    }

}
