/*
 * After a deletion succeeds, removes the space from the state's list and posts a success message
 * naming it, then calls selectAllSpace.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import kotlinx.coroutines.flow.update

internal suspend fun deleteSpaceSuccess(
    viewModel: SpaceViewModel,
    spaceName: String,
    spaceCode: String
) {
    viewModel.mutableUiState.update { state ->
        val spaces = state.spaces.filter { it.code != spaceCode }.toMutableList()
        state.copy(
            requestStatus = RequestStatusAndMessage.Success(spaceName + " removed."),
            spaces = spaces
        )
    }
    viewModel.selectAllSpace()
}
