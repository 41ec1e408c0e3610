/*
 * Handles a care detail selection by storing the chosen data and then setting the boolean flag to
 * true; repeated calls overwrite both states.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState

class CareDetailSelectHandler(
    private val careDetailState: MutableState<CareDetailData>,
    private val loadingState: MutableState<Boolean>,
) : Function1<CareDetailData, Unit> {

    override fun invoke(data: CareDetailData) {
        careDetailState.value = data
        loadingState.value = true
    }
}
