package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

private class OptionsCardSelect1(
    private val onSelect: (CareDetailData) -> Unit,
) : (ResourceIdCareModel) -> Unit {

    override fun invoke(resourceIdCareModel: ResourceIdCareModel) {
        // The four card fields are copied over unchanged. Each selection hands onSelect a freshly
        // built CareDetailData.
        val careData = CareDetailData(
            painter = resourceIdCareModel.painterResId,
            title = resourceIdCareModel.titleResId,
            secTitle = resourceIdCareModel.secondTitle,
            description = resourceIdCareModel.description,
        )

        onSelect(careData)
    }
}
