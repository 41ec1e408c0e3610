/*
 * Search screen snapshot: the refresh and paging spinners, whether more pages remain, the results
 * so far and the last request status.
 */
package com.albevo.plantid.ui.screens.home.search

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.SearchPlantResponse

data class SearchUiState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val plantsResult: MutableList<SearchPlantResponse>,
    val requestStatus: RequestStatus
)
