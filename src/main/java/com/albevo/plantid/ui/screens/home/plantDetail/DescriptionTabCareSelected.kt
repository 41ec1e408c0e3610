/*
 * Handles a care selection by putting the chosen CareDetailData into the shared care state and
 * then setting the visibility state to true.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

internal class DescriptionTabCareSelected(
    private val careDataState: MutableState<CareDetailData>,
    private val visibleState: MutableState<Boolean>,
) : Function1<CareDetailData, Unit> {
    override operator fun invoke(data: CareDetailData) {
        careDataState.value = data
        visibleState.value = true
    }
}
