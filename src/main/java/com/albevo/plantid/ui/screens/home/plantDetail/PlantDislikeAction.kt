/*
 * Records a dislike and the given reason for the shown plant, then sets the dialog flag to true
 * whether or not tracking ran.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.base.track.MyPlantTrack

class PlantDislikeAction(
    private val isMyPlant: Boolean,
    private val uiState: State<PlantDetailUiState>,
    private val dialogState: MutableState<Boolean>
) : Function1<String, Unit> {

    override fun invoke(reason: String) {
        // isMyPlant picks the page tag: "my_detail" when true and "detail" when false. A missing
        // plant or id skips tracking.
        if (isMyPlant) {
            val plant = uiState.value.plantDetail
            plant?.id?.let { MyPlantTrack.trackMusicElement(it.toLong(), "dislike", "my_detail", reason) }
        } else {
            val plant = uiState.value.plantDetail
            plant?.id?.let { MyPlantTrack.trackMusicElement(it.toLong(), "dislike", "detail", reason) }
        }
        dialogState.value = true
    }
}
