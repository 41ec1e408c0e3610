package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PaginationResponse
import kotlinx.coroutines.flow.update

internal suspend fun getSpacePlantsSuccess(
    viewModel: SpaceViewModel,
    page: Int,
    paginationResult: PaginationResponse<MyPlantsResponse>?
) {
    // A null result changes nothing, so the loading flags stay set.
    paginationResult?.let {
        viewModel.setMaxValue(it.pageSize)
        viewModel.setLimit(it.pageCount)
        viewModel.mutableUiState.update { state ->
            if (page == 1) {
                // Page 1 replaces the list; later pages append in arrival order.
                state.plants.clear()
            }
            state.plants.addAll(it.list)
            state.copy(isLoading = false, isRefreshing = false, hasMore = viewModel.isBelowLimit("null"), plants = state.plants)
        }
    }
}
