/*
 * Marks that a dislike reason was chosen and sends a tracking event with the plant detail id and
 * the reason.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.albevo.plantid.base.track.MyPlantTrack

class DislikeReasonHandler(
    private val selectedState: MutableState<Boolean>,
    private val viewState: State<IdentificationViewState>,
) : ((String) -> Unit) {
    override fun invoke(reason: String) {
        // This is set before the id check, so the flag becomes true even when no plant id exists
        // and no event is sent.
        selectedState.value = true
        viewState.value.plant?.plantDetail?.id?.let {
            MyPlantTrack.trackMusicElement(
                it.toLong(),
                "dislike",
                "identify_result",
                reason,
            )
        }
    }
}
