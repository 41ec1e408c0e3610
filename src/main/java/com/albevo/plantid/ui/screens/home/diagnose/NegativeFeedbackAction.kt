/*
 * Handles a dislike that carries a string from the feedback UI. It marks feedback as given, tracks
 * the dislike with the plant id and that string, then sends false feedback for the diagnose id.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.data.model.Diagnose

internal class NegativeFeedbackAction (
    private val state: MutableState<Boolean>,
    private val diagnose: Diagnose,
    private val viewModel: DiagnoseResultViewModel
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        state.value = true
        MyPlantTrack.trackMusicElement(diagnose.plantId, "dislike", "dia_result", it)
        viewModel.feedback(diagnose.id, false)
    }
}
