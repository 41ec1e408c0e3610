package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import kotlinx.coroutines.flow.update

/**
 * selectAllSpaceSuccess resets isRefreshing; the error handlers here don't touch it.
 */
internal suspend fun selectAllSpaceCall(viewModel: SpaceViewModel) = viewModel.run {
    mutableUiState.update { state ->
        state.copy(isRefreshing = true)
    }
    RetrofitHelper.service.getAllPlantSpaces()
}
