/*
 * Turns a tapped care model into the detail data for it and then sets the visibility state to
 * true, so one call both selects and opens the detail.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData

class CareDetailDataSetter(
    private val selectedState: MutableState<CareDetailData>,
    private val visibleState: MutableState<Boolean>,
) : ((ResourceIdCareModel) -> Unit) {
    override fun invoke(careModel: ResourceIdCareModel) {
        // Only five fields are copied, so toxic parts, toxin and extra content keep the defaults
        // that CareDetailData gives them.
        selectedState.value = CareDetailData(
            painter = careModel.painter,
            title = careModel.title,
            secTitle = careModel.secondTitle,
            description = careModel.description,
            video = careModel.video,
        )
        visibleState.value = true
    }
}
