/*
 * Drives the search screen's results. Each search or load-more first raises a spinner flag in the
 * state flow, then fetches one page through the Retrofit service inside launch. On success, the
 * paging values kept by the base class are updated from the response, and the page is merged into
 * a copy of the result list. On a failed response, or in the second block passed to launch, both
 * flags drop and the status becomes FAIL. An empty-key search runs once at construction.
 */
package com.albevo.plantid.ui.screens.home.search

import android.util.Log
import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.PlantPagerRequest
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SearchScreenViewModel : BaseViewModel() {

    internal val mutableUiState = MutableStateFlow(SearchUiState(false, false, false, mutableListOf(), RequestStatus.INIT))
    val uiState = mutableUiState.asStateFlow()
    init {
        searchPlants("")
    }

    /**
     * A new search (page 1) or, with loadMore, the next page of the same key.
     */
    fun searchPlants(key: String, loadMore: Boolean = false) {
        // Set before the request so the UI shows the matching spinner: isLoading for paging,
        // isRefreshing for a new search.
        mutableUiState.update { current ->
            if (loadMore) current.copy(isLoading = true) else current.copy(isRefreshing = true)
        }
        // A new search restarts the page count at 1; load-more advances it.
        val page = if (loadMore) countAttempt() else initDefaults()
        launch({
            // Asks for that page, sized by the current maxValue.
            var response = RetrofitHelper.service.searchPlants(
                PlantPagerRequest(
                    key, page, getMaxValue()
                )
            )
            if (response.isSuccess) {
                val data = response.data
                data?.let {
                    // Stores the server's page count and page size, so the next request and the
                    // hasMore check use them.
                    setLimit(it.pageCount)
                    setMaxValue(it.pageSize)
                    // A new list each time: changed in place, the grid kept indexes into the old size.
                    mutableUiState.update { current ->
                        val plants = current.plantsResult.toMutableList().apply {
                            // When countsEqual holds, this page replaces the earlier results
                            // instead of being appended to them.
                            if (countsEqual()) {
                                clear()
                            }
                            addAll(data.list)
                        }
                        current.copy(
                            isRefreshing = false, isLoading = false, hasMore = isBelowLimit("null"), plantsResult = plants
                        )
                    }
                }

            } else {
                mutableUiState.update { current ->
                    current.copy(
                        isRefreshing = false, isLoading = false, requestStatus = RequestStatus.FAIL
                    )
                }
            }
        }, {
            Log.i("test_debug", "searchPlants: Exception")
            mutableUiState.update { current ->
                current.copy(
                    isRefreshing = false, isLoading = false, requestStatus = RequestStatus.FAIL
                )
            }
        })
    }
}
