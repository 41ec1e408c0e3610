/*
 * Marks the screen as loading and adding, then sends the move request for one plant record and
 * returns the service result unchanged.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.ChangePlantSpaceRequest
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.changePlantSpaceRequest(
    recordId: Long,
    plantId: Long,
    spaceCode: String,
    spaceName: String,
) = run {
    // Both flags are reset together in changePlantSpaceUpdate.
    mutableUiState.update { it.copy(isLoading = true, isAdding = true) }
    val request = ChangePlantSpaceRequest(id = recordId, plantId = plantId, spaceCode = spaceCode, spaceName = spaceName)
    RetrofitHelper.service.updateSpacePlant(request)
}
