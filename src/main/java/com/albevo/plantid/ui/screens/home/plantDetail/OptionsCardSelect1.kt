/*
 * Turns a chosen ResourceIdCareModel into a CareDetailData and passes it to onSelect. The painter,
 * title and description fields carry over by name, and secondTitle fills secTitle. An instance can
 * serve wherever a ResourceIdCareModel handler is expected.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

internal class OptionsCardSelect1(
    private val onSelect: (CareDetailData) -> Unit,
) : (ResourceIdCareModel) -> Unit {

    override fun invoke(resourceIdCareModel: ResourceIdCareModel) {
        val careData = CareDetailData(
            painter = resourceIdCareModel.painter,
            title = resourceIdCareModel.title,
            secTitle = resourceIdCareModel.secondTitle,
            description = resourceIdCareModel.description,
        )

        onSelect(careData)
    }
}
