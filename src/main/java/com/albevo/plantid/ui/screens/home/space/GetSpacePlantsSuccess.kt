/*
 * Merges one page of a space's plants into the UI state: page 1 replaces the list, later pages
 * append. It also stores the response's page size, which the next request uses, and its page
 * count.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PaginationResponse
import kotlinx.coroutines.flow.update

internal suspend fun getSpacePlantsSuccess(
    viewModel: SpaceViewModel,
    page: Int,
    paginationResult: PaginationResponse<MyPlantsResponse>?
) {
    // On a null result nothing changes, so loading flags stay set.
    paginationResult?.let {
        viewModel.setMaxValue(it.pageSize)
        viewModel.setLimit(it.pageCount)
        viewModel.mutableUiState.update { state ->
            // A new list each time: changed in place, the grid kept indexes into the old size.
            val plants = state.plants.toMutableList()
            if (page == 1) {
                plants.clear()
            }
            plants.addAll(it.list)
            state.copy(isLoading = false, isRefreshing = false, hasMore = viewModel.isBelowLimit("null"), plants = plants)
        }
    }
}
