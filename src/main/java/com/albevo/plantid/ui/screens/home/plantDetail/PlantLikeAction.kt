/*
 * Records a like for the shown plant with a page tag, then sets the dialog flag to true even when
 * nothing was tracked.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.base.track.MyPlantTrack

class PlantLikeAction(
    private val isMyPlant: Boolean,
    private val uiState: State<PlantDetailUiState>,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // True sends "my_detail" and false sends "detail". A null plant or id skips trackLike.
        if (isMyPlant) {
            val plant = uiState.value.plantDetail
            plant?.id?.let { MyPlantTrack.trackLike(it.toLong(), "my_detail") }
        } else {
            val plant = uiState.value.plantDetail
            plant?.id?.let { MyPlantTrack.trackLike(it.toLong(), "detail") }
        }
        dialogState.value = true
    }
}
