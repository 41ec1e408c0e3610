@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareListAligned
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData

/**
 * Lists only the invasive and poisonous care entries. A missing plant or field becomes null, or an
 * empty weed list. Tapping an entry stores its detail and opens the detail sheet.
 */
class CareListContent(
    private val selectedState: MutableState<CareDetailData?>,
    private val visibleState: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) : (@Composable (Modifier) -> Unit) {
    @Composable
    override fun invoke(modifier: Modifier) {
        // Arguments are positional, so any reordering changes their meaning.
        NotOnClickWhenNotDescCareListAligned(
            modifier = modifier,
            null,
            // Item modifier weighted as a child of the enclosing column
            with(ColumnScopeInstance) { Modifier.weight(1f, true) }
                .a(IntrinsicSize.Min)
                .clip(RoundedCornerShape(38.5.dp)),
            null,
            modelList = buildCareModels(
                careTypes = listOf(CareType.Invasive, CareType.Poisonous),
                plantWeedInfo = viewState.value.plant?.plantWeedInfo ?: emptyList(),
                climate = viewState.value.plant?.plantClimate,
                careSeasonItem = viewState.value.plant?.plantSeasonCares,
                repotVideo = viewState.value.plant?.plantCareVideos?.repot,
                plantData = viewState.value.plant?.plantDetail,
                plantToxicParts = viewState.value.plant?.plantToxicParts,
            ),
            Arrangement.g,
            Arrangement.spacedBy(8.dp),
            listType = CareListType.Descending,
            false,
            false,
            null,
        ) { careModel ->
            if (careModel.type == CareType.Poisonous) {
                // Only poisonous entries carry toxic parts, toxin and the extra sheet content.
                // Other types get painter, titles and description only, so their video is not
                // passed on here, unlike in CareDetailDataSetter.
                selectedState.value = CareDetailData(
                    painter = careModel.painterResId,
                    title = careModel.titleResId,
                    secTitle = careModel.secondTitle,
                    description = careModel.description,
                    video = careModel.video,
                    toxicParts = careModel.toxicParts,
                    toxin = careModel.toxin,
                    content = ComposableSingletons.bottomSheetLambda,
                )
            } else {
                selectedState.value = CareDetailData(
                    painter = careModel.painterResId,
                    title = careModel.titleResId,
                    secTitle = careModel.secondTitle,
                    description = careModel.description,
                )
            }
            // Set after the selected data, so that when the sheet becomes visible it shows the
            // entry just tapped.
            visibleState.value = true
        }
    }
}
