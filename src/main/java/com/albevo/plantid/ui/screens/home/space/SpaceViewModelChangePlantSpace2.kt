/*
 * Applies a successful plant move: waits out ensureMinimumDelay from startTime, recounts spaces
 * with updatePlantCounts, drops the record from the shown plants, clears both flags with a success
 * message, then runs the callback.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.changePlantSpaceUpdate(
    startTime: Long,
    oldSpaceCode: String,
    newSpaceCode: String,
    onChangeSpaceSuccess: suspend () -> Unit,
    recordId: Long,
) {
    ensureMinimumDelay(startTime)
    val (updatedSpaces, mayUpdateTotalPlant) = updatePlantCounts(oldSpaceCode, newSpaceCode)
    mutableUiState.update { state ->
        state.copy(
            isLoading = false,
            isAdding = false,
            requestStatus = RequestStatusAndMessage.Success("Change space success!"),
            plants = state.plants.filter { it.id != recordId }.toMutableList(),
            spaces = updatedSpaces,
        )
    }
    onChangeSpaceSuccess()

    // selectAllSpace runs after the callback, and only when updatePlantCounts reports the total
    // may have changed.
    if (mayUpdateTotalPlant) {
        selectAllSpace()
    }
}
