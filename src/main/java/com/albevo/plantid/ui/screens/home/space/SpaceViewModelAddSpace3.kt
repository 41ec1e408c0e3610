/*
 * Applies an added space to UI state: appends a zero-plant entry, clears the loading flags with a
 * success message, refreshes via selectAllSpace, then passes the entry to the callback.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.data.AddPlantSpaceResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.addSpaceResponse(
    onAddSpaceSuccess: (PlantSpaceResponse) -> Unit,
    response: AddPlantSpaceResponse?,
) {
    // A null response changes nothing.
    response?.let { createdSpace ->
        val addedSpace =
            PlantSpaceResponse(
                code = createdSpace.code,
                name = createdSpace.name,
                plantCount = 0,
            )
        mutableUiState.update { state ->
            state.spaces.add(addedSpace)

            state.copy(
                isLoading = false,
                isAdding = false,
                requestStatus = RequestStatusAndMessage.Success("${createdSpace.name} created."),
                spaces = state.spaces,
            )
        }
        selectAllSpace()

        onAddSpaceSuccess(addedSpace)
    }
}
