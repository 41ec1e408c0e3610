/*
 * Builds the identified plant's care list by asking for the invasive and poisonous care types from
 * the plant in the current view state. A tap on an entry turns into detail data plus a visible
 * flag. Both MutableStates are shared with whatever shows the detail. The view state is read
 * inside the composable, so a new plant in that state rebuilds the list on recomposition. The
 * suppression at the top of the file is what lets it refer to ColumnScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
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
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareList
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData

class CareListContent(
    private val selectedState: MutableState<CareDetailData>,
    private val visibleState: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) : (@Composable (Modifier) -> Unit) {
    @Composable
    override fun invoke(modifier: Modifier) {
        // Every plant field is read with safe calls. With no plant loaded, the list is built from
        // an empty weed-info list and null for every other source.
        NotOnClickWhenNotDescCareList(
            modifier = modifier,
            // Item modifier weighted as a child of the enclosing column
            videoModifier = with(ColumnScopeInstance) { Modifier.weight(1f, true) }
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(38.5.dp)),
            careList = buildCareModels(
                list = listOf(CareType.Invasive, CareType.Poisonous),
                cares = viewState.value.plant?.plantWeedInfo ?: emptyList(),
                plantClimate = viewState.value.plant?.plantClimate,
                plantSeasonCare = viewState.value.plant?.plantSeasonCares,
                repot = viewState.value.plant?.plantCareVideos?.repot,
                plantDetailResponse = viewState.value.plant?.plantDetail,
                plantToxicParts = viewState.value.plant?.plantToxicParts,
            ),
            secondArrangement = Arrangement.SpaceBetween,
            mainArrangement = Arrangement.spacedBy(8.dp),
            careListType = CareListType.reverse,
            isSpecies = false,
            isSpeciesUnknown = false,
            content = null,
        ) { careModel ->
            if (careModel.type == CareType.Poisonous) {
                // A poisonous entry is the only case that carries toxic parts, toxin and the extra
                // content composable into the detail.
                selectedState.value = CareDetailData(
                    painter = careModel.painter,
                    title = careModel.title,
                    secTitle = careModel.secondTitle,
                    description = careModel.description,
                    video = careModel.video,
                    toxicParts = careModel.toxicParts,
                    toxin = careModel.toxin,
                    content = resultScreenNewLambda1,
                )
            } else {
                // Video is not passed on this branch. Non-poisonous details therefore use the
                // CareDetailData default for video even when the model has one, unlike
                // CareDetailDataSetter, which copies it.
                selectedState.value = CareDetailData(
                    painter = careModel.painter,
                    title = careModel.title,
                    secTitle = careModel.secondTitle,
                    description = careModel.description,
                )
            }
            // This is set on both branches, so any tap on the list opens the detail with the data
            // just stored.
            visibleState.value = true
        }
    }
}
