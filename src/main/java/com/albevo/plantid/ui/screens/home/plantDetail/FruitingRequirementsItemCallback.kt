/*
 * Converts a tapped ResourceIdCareModel into CareDetailData, carrying secondTitle over as secTitle
 * along with painter, title and description, and passes the result to onClick.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

internal class FruitingRequirementsItemCallback(
    private val onClick: (CareDetailData) -> Unit
) : (ResourceIdCareModel) -> Unit {
    override fun invoke(it: ResourceIdCareModel) {

        onClick.invoke(
            CareDetailData(
                painter = it.painter,
                title = it.title,
                secTitle = it.secondTitle,
                description = it.description
            )
        )
    }
}
