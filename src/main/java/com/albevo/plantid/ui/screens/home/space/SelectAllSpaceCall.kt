/*
 * Marks the state as refreshing, then requests every plant space from the service and returns the
 * response.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import kotlinx.coroutines.flow.update

/**
 * selectAllSpaceSuccess resets isRefreshing; on failure setError resets it.
 */
internal suspend fun selectAllSpaceCall(viewModel: SpaceViewModel) = viewModel.run {
    mutableUiState.update { state ->
        state.copy(isRefreshing = true)
    }
    RetrofitHelper.service.getAllPlantSpaces()
}
