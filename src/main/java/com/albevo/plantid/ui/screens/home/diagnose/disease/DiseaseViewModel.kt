/*
 * Keeps a paged list of diseases in one DiseaseState, taken from either the ranked list or keyword
 * search results. The init block and search fetch page 1, and loadDiseases and loadSearchDiseases
 * fetch pages the caller picks. Each successful response goes through applyPage, and each failure
 * through setFailed. applyPage merges the page into the list, fills homeDiseases once and sets
 * hasMore using the paging helpers of BaseViewModel.
 */
package com.albevo.plantid.ui.screens.home.diagnose.disease

import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiseaseResponse
import com.albevo.plantid.base.retrofit.data.DiseaseSearchRequest
import com.albevo.plantid.base.retrofit.data.PaginationRequest
import com.albevo.plantid.base.retrofit.data.PaginationResponse
import com.albevo.plantid.base.vm.BaseViewModel
import com.albevo.plantid.data.model.Disease
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiseaseViewModel : BaseViewModel() {
    // --- UI 状态 ---
    internal val mutableState = MutableStateFlow(
        DiseaseState(
            diseases = mutableListOf(),
            isRefreshing = false,
            isLoading = false,
            hasMore = false,
            homeDiseases = emptyList(),
            requestStatus = RequestStatus.INIT
        )
    )
    val state: StateFlow<DiseaseState> = mutableState.asStateFlow()

    /**
     * Fetches page 1 of the rank list, size 10, when the ViewModel is created, so homeDiseases can
     * fill before any search.
     */
    init {
        launch(tryBlock = {
            val request = PaginationRequest(1, 10)
            val response = RetrofitHelper.service.getDiseaseRankList(request)
            if (response.isSuccess) {
                val data = response.data
                applyPage(data)
            } else setFailed()
        }, catchBlock = { setFailed() })
    }

    /**
     * Clears both the refresh and load flags and sets FAIL; the list and homeDiseases stay as they
     * were.
     */
    private fun setFailed() {
        mutableState.update { state ->
            state.copy(
                isRefreshing = false,
                isLoading = false,
                requestStatus = RequestStatus.FAIL
            )
        }
    }

    /**
     * List items fill only id, name, images and intro, and coverImage reuses imageMain; other
     * Disease fields keep their defaults.
     */
    private fun applyPage(data: PaginationResponse<DiseaseResponse>?) {
        // A null page changes nothing, so flags raised by search, such as isRefreshing, stay set;
        // requestStatus is never changed here.
        data?.let {
            // pageCount and pageSize are handed to the helpers before countsEqual and isBelowLimit
            // are read below.
            setLimit(it.pageCount)
            setMaxValue(it.pageSize)
            // 转换为Disease实体
            val diseases = it.list.map { item ->
                Disease(
                    id = item.id,
                    name = item.name,
                    coverImage = item.imageMain, // 复用字段存储主图URL
                    images = listOf(item.imageMain),
                    intro = item.intro
                )
            }
            mutableState.update { currentState ->
                val finalList = currentState.diseases.toMutableList()
                // When countsEqual() is true, the page replaces the current list; otherwise it is
                // appended, so 10 shown plus a page of 10 gives 20.
                if (countsEqual()) {
                    finalList.clear()
                }
                finalList.addAll(diseases)
                // Filled only while empty, from the first six items at most: a page of 10 gives
                // items 0 to 5, and a page of 4 gives all 4.
                val homeDiseases = if (currentState.homeDiseases.isEmpty()) {
                    diseases.take(diseases.size.coerceAtMost(6))
                } else {
                    currentState.homeDiseases
                }
                // hasMore comes wholly from isBelowLimit; the size of the page just received is
                // not checked here.
                val hasMore = isBelowLimit("null")
                currentState.copy(
                    isRefreshing = false,
                    isLoading = false,
                    diseases = finalList,
                    hasMore = hasMore,
                    homeDiseases = homeDiseases
                )
            }
        }
    }

    /**
     * 搜索病虫害
     * @param key 搜索关键词
     */
    fun search(key: String) {
        // Loading
        mutableState.update { state -> state.copy(isRefreshing = true) }
        // Runs before any request is launched, so it always comes before the applyPage of this
        // search.
        initDefaults()

        // An empty key falls back to page 1 of the rank list with a fixed size of 10, not
        // getMaxValue().
        if (key.isEmpty()) {
            launch(tryBlock = {
                val request = PaginationRequest(1, 10)
                val response = RetrofitHelper.service.getDiseaseRankList(request)
                if (response.isSuccess) {
                    val data = response.data
                    applyPage(data)
                } else setFailed()
            }, catchBlock = { setFailed() })
        } else {
            launch(tryBlock = {
                val request = DiseaseSearchRequest(
                    keyWord = key,
                    page = 1,
                    pageSize = getMaxValue()
                )
                val response = RetrofitHelper.service.searchDiseases(request)
                if (response.isSuccess) {
                    val data = response.data
                    applyPage(data)
                } else setFailed()
            }, catchBlock = { setFailed() })
        }
    }

    /**
     * Next page of the rank list (empty keyword), appended to the list.
     */
    fun loadDiseases(page: Int) {
        // The caller supplies the page number; no loading flag is raised here, though applyPage
        // and setFailed clear them.
        launch(tryBlock = {
            val request = PaginationRequest(page, getMaxValue())
            val response = RetrofitHelper.service.getDiseaseRankList(request)
            if (response.isSuccess) {
                applyPage(response.data)
            } else setFailed()
        }, catchBlock = { setFailed() })
    }

    /**
     * Next page of the search results for key, appended to the list.
     */
    fun loadSearchDiseases(key: String, page: Int) {
        // The caller passes key again for every page, since it is not stored here.
        launch(tryBlock = {
            val request = DiseaseSearchRequest(
                keyWord = key,
                page = page,
                pageSize = getMaxValue()
            )
            val response = RetrofitHelper.service.searchDiseases(request)
            if (response.isSuccess) {
                applyPage(response.data)
            } else setFailed()
        }, catchBlock = { setFailed() })
    }
}
