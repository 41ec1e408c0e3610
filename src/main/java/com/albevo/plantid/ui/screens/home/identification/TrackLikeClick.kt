/*
 * Records a like for the identified plant. When the plant detail id exists, it sets trackedFlag
 * and reports the id as a Long for the identify_result page. Otherwise it does nothing.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.base.track.MyPlantTrack

class TrackLikeClick(
    private val trackedFlag: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) : () -> Unit {
    override fun invoke() {
        viewState.value.plant?.plantDetail?.id?.let {
            trackedFlag.value = true
            MyPlantTrack.trackLike(it.toLong(), "identify_result")
        }
    }
}
