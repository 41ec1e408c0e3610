/*
 * Turns a tapped ResourceIdCareModel into a new CareDetailData holding its painter, title and
 * description, and passes that to onDetailSelected.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

internal class CarePlanDataItemCallback(
    private val onDetailSelected: (CareDetailData) -> Unit
) : (ResourceIdCareModel) -> Unit {
    override fun invoke(it: ResourceIdCareModel) {
        // secTitle is left at its default here, unlike in FruitingRequirementsItemCallback.
        onDetailSelected.invoke(
            CareDetailData(
                painter = it.painter,
                title = it.title,
                description = it.description
            )
        )
    }
}
