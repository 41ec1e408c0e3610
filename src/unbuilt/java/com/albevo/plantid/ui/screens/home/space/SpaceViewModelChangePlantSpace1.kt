package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.ChangePlantSpaceRequest
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.changePlantSpaceRequest(
    plantId: Long,
    spaceId: Long,
    spaceName: String,
    description: String,
) = run {
    // Sets both loading and adding flags; changePlantSpaceUpdate resets both once the change
    // succeeds.
    _uiState.update { it.copy(isLoading = true, isAdding = true) }
    val request = ChangePlantSpaceRequest(plantId, spaceId, spaceName, description)
    RetrofitHelper.service.updateSpacePlant(request)
}
