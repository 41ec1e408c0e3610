/*
 * Adapts a care-detail callback to card clicks by copying a card model's painter, titles,
 * description and video into CareDetailData.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

fun outDoorCareCardSelection(onCareDetailSelected: (CareDetailData) -> Unit): (ResourceIdCareModel) -> Unit = { it: ResourceIdCareModel ->
    val data = CareDetailData(
        painter = it.painter,
        title = it.title,
        secTitle = it.secondTitle,
        description = it.description,
        video = it.video
    )
    onCareDetailSelected(data)
}
