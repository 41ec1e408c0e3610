package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.CreatePlantSpaceRequest
import kotlinx.coroutines.flow.update

/**
 * Sets isLoading before sending the request and returns the service response unchanged to the
 * caller.
 */
internal suspend fun SpaceViewModel.addSpaceRequest(spaceName: String) =
    run {
        mutableUiState.update { it.copy(isLoading = true) }
        val request = CreatePlantSpaceRequest(spaceName)
        RetrofitHelper.service.addPlantSpace(request)
    }
