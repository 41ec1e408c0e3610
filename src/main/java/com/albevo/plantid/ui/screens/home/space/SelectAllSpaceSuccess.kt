/*
 * Stores the fetched spaces in the UI state and clears both loading flags.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import kotlinx.coroutines.flow.update

/**
 * A null list is stored as an empty mutable list.
 */
internal suspend fun selectAllSpaceSuccess(
    viewModel: SpaceViewModel,
    spaces: List<PlantSpaceResponse>?
) = viewModel.mutableUiState.update { state ->
    state.copy(
        isLoading = false,
        isRefreshing = false,
        spaces = spaces?.toMutableList() ?: mutableListOf()
    )
}
