/*
 * Handles a like. It marks feedback as given, so the content swaps to its thanks view, tracks the
 * like for the plant, then sends true feedback for the diagnose id.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.data.model.Diagnose

internal class PositiveFeedbackAction (
    private val state: MutableState<Boolean>,
    private val diagnose: Diagnose,
    private val viewModel: DiagnoseResultViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        state.value = true
        MyPlantTrack.trackLike(diagnose.plantId, "dia_result")
        viewModel.feedback(diagnose.id, true)
    }
}
