package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareListSpaced
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData

class DifficultyCareList(
    private val careDetailState: MutableState<CareDetailData?>,
    private val careDetailVisible: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) {
    @Composable
    operator fun invoke(modifiers: Modifier) {
        val spacing = 8f
        val careOrder = listOf(CareType.Difficulty, CareType.Water, CareType.Fertilizer, CareType.Prune, CareType.Repot)
        val plant = viewState.value.plant
        val plantCares = plant?.plantCares ?: emptyList()
        val plantClimate = plant?.plantClimate
        val seasonalCare = plant?.plantSeasonCares
        val careVideo = plant?.plantCareVideos?.repot
        val careResources = buildCareModels(
            careOrder = careOrder,
            plantCares = plantCares,
            plantClimate = plantClimate,
            seasonalCare = seasonalCare,
            repotVideo = careVideo,
        )
        val onCareClick: (ResourceIdCareModel) -> Unit = remember(careDetailState, careDetailVisible) {
            { careResource ->
                careDetailState.value = CareDetailData(
                    imageId = careResource.painterResId,
                    titleId = careResource.titleResId,
                    secondTitle = careResource.secondTitle,
                    desc = careResource.description,
                    video = careResource.video,
                )
                careDetailVisible.value = true
            }
        }
        NotOnClickWhenNotDescCareListSpaced(
            modifier = modifiers,
            careImages = careResources,
            horizontalSpacing = spacing,
            verticalSpacing = spacing,
            careListType = CareListType.reverse,
            showTitle = false,
            onCareClick = onCareClick,
        )
    }
}
