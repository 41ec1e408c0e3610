package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.changePlantSpaceUpdate(
    spaceId: Long,
    spaceName: String,
    description: String,
    onChangeSpaceSuccess: suspend () -> Unit,
    plantId: Long,
) {
    ensureMinimumDelay(spaceId)
    // The moved plant leaves the shown list. All spaces are reselected only when updatePlantCounts
    // flags it, after the callback.
    val (updatedSpaces, mayUpdateTotalPlant) = updatePlantCounts(spaceName, description)
    _uiState.update { state ->
        state.copy(
            isLoading = false,
            isAdding = false,
            status = RequestStatusAndMessage.Success("Change space success!"),
            plants = state.plants.filter { it.recordId != plantId }.toMutableList(),
            spaces = updatedSpaces,
        )
    }
    onChangeSpaceSuccess()

    if (mayUpdateTotalPlant) {
        selectAllSpace()
    }
}
