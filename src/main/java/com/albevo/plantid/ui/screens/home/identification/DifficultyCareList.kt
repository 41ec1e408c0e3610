/*
 * Builds and renders the difficulty and routine-care grid for the identified plant. On each
 * composition it reads the current plant from viewState. It passes the plant's cares, climate,
 * seasonal cares and repot video to buildCareModels in a fixed order and hands the result to the
 * care list. Clicking an item copies its fields into careDetailState and then sets
 * careDetailVisible, so whatever holds both states can show that item's detail.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareList
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData

class DifficultyCareList(
    private val careDetailState: MutableState<CareDetailData>,
    private val careDetailVisible: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) {
    @Composable
    operator fun invoke(modifiers: Modifier) {
        val spacing = 8f
        // These five types are passed to buildCareModels in this order. The pot list uses a
        // different set.
        val careOrder = listOf(CareType.Difficulty, CareType.Water, CareType.Fertilizer, CareType.Prune, CareType.Repot)
        val plant = viewState.value.plant
        // A missing plant yields an empty care list rather than null. Climate, seasonal care and
        // video stay nullable.
        val plantCares = plant?.plantCares ?: emptyList()
        val plantClimate = plant?.plantClimate
        val seasonalCare = plant?.plantSeasonCares
        val careVideo = plant?.plantCareVideos?.repot
        val careResources = buildCareModels(
            list = careOrder,
            cares = plantCares,
            plantClimate = plantClimate,
            plantSeasonCare = seasonalCare,
            repot = careVideo,
        )
        // The lambda is remembered against the two state holders, so recomposition reuses it while
        // they are unchanged. It writes the detail data before setting visibility to true.
        val onCareClick: (ResourceIdCareModel) -> Unit = remember(careDetailState, careDetailVisible) {
            { careResource ->
                careDetailState.value = CareDetailData(
                    painter = careResource.painter,
                    title = careResource.title,
                    secTitle = careResource.secondTitle,
                    description = careResource.description,
                    video = careResource.video,
                )
                careDetailVisible.value = true
            }
        }
        NotOnClickWhenNotDescCareList(
            modifier = modifiers,
            careList = careResources,
            horizontalArrangement = spacing.dp,
            verticalArrangement = spacing.dp,
            careListType = CareListType.reverse,
            onItemClick = onCareClick,
        )
    }
}
