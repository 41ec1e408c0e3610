package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.MyPlantPagerRequest
import kotlinx.coroutines.flow.update

/**
 * Page 1 sets isRefreshing and later pages set isLoading; getSpacePlantsSuccess resets both.
 */
internal suspend fun getSpacePlantsCall(viewModel: SpaceViewModel, page: Int, spaceCode: String) = viewModel.run {
    mutableUiState.update { state ->
        if (page == 1) {
            // Drop plants of a previously shown space before refreshing
            val space = state.plants.firstOrNull()
            var spaceCode1 = ""
            space?.spaceCode?.let { spaceCode1 = it }
            // Clears only when the first shown plant belongs to another space.
            val plants = state.plants.toMutableList()
            if (spaceCode != spaceCode1) {
                plants.clear()
            }
            state.copy(isRefreshing = true, plants = plants)
        } else {
            state.copy(isLoading = true)
        }
    }
    // The page size is the value stored from the previous page's response.
    val request = MyPlantPagerRequest(spaceCode = spaceCode, pageNumber = page, pageSize = getMaxValue())
    RetrofitHelper.service.findMyPlantsPager(request)
}
