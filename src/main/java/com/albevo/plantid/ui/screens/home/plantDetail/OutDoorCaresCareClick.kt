/*
 * Turns a clicked ResourceIdCareModel into CareDetailData by copying its painter, title, second
 * title, description and video, then passes it to onSelect.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

internal class OutDoorCaresCareClick(
    private val onSelect: (CareDetailData) -> Unit,
) : Function1<ResourceIdCareModel, Unit> {
    override operator fun invoke(it: ResourceIdCareModel) {
        onSelect(CareDetailData(it.painter, it.title, it.secondTitle, it.description, it.video))
    }
}
