/*
 * Holds the diagnosis history screen's state in a MutableStateFlow, shown to readers as a
 * read-only StateFlow, and changes it from server responses. Creating the view model calls
 * loadHistories. That call marks a refresh, resets the base paging values and requests page 1.
 * diagnoseHistories fetches one page sized by getMaxValue(), stores the returned page count and
 * size in the base class, and then either starts a new list or adds to the old one, as
 * countsEqual() decides. delete sends an update request for one id and, if it succeeds, drops that
 * item from the list here. Every unsuccessful response and every call to catchBlock goes through
 * setFailedState.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiagnoseUpdateRequest
import com.albevo.plantid.base.retrofit.data.PaginationRequest
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiagnoseScreenViewModel : BaseViewModel() {
    /**
     * Every write in this class goes through update with copy, so each change produces a new state
     * object rather than changing the current one.
     */
    internal val mutableState =
        MutableStateFlow(
            DiagnoseUiState(
                isRefreshing = false,
                isLoading = false,
                hasMore = false,
                diagnoses = mutableListOf(),
                requestStatus = RequestStatusAndMessage.Init,
            ),
        )
    val state: StateFlow<DiagnoseUiState> = mutableState.asStateFlow()

    fun delete(diagnoseId: Long) {
        launch(
            tryBlock = {
                mutableState.update { oldValue -> oldValue.copy(isLoading = true) }
                val response =
                    RetrofitHelper.service.updateDiagnose(
                        DiagnoseUpdateRequest(id = diagnoseId, status = 2),
                    )
                if (response.isSuccess) {
                    // A new, shorter list: one changed in place under the LazyColumn crashed its
                    // measuring.
                    mutableState.update { old ->
                        old.copy(diagnoses = old.diagnoses.filterNot { it.id == diagnoseId }.toMutableList())
                    }
                    // This second update clears isLoading and reports success with an empty
                    // message, after the list has already been replaced.
                    mutableState.update { oldValue ->
                        oldValue.copy(isLoading = false, requestStatus = RequestStatusAndMessage.Success(""))
                    }
                } else {
                    setFailedState()
                }
            },
            catchBlock = {
                setFailedState()
            },
        )
    }

    init {
        loadHistories()
    }

    fun loadHistories() {
        mutableState.update { oldValue ->
            oldValue.copy(isRefreshing = true)
        }
        // This runs before diagnoseHistories(1), so the page size read for the first request comes
        // after the reset.
        initDefaults()
        diagnoseHistories(1)
    }

    /**
     * Loads one page of the history: page 1 replaces the list, later pages are appended.
     */
    fun diagnoseHistories(page: Int) {
        launch(
            tryBlock = {
                val response =
                    RetrofitHelper.service.findDiagnosePager(
                        PaginationRequest(
                            pageNumber = page,
                            pageSize = getMaxValue(),
                        ),
                    )

                if (response.isSuccess) {
                    // If a successful response has null data, the state is left as it was, so
                    // isRefreshing stays set to true by loadHistories.
                    response.data?.let { page ->
                        setLimit(page.pageCount)
                        setMaxValue(page.pageSize)
                        // When countsEqual() is true, the new page starts an empty list. Otherwise
                        // the old items are copied into a new list and the page is added to the
                        // end, so the previous state's list is never modified.
                        mutableState.update { oldValue ->
                            val list = if (countsEqual()) mutableListOf() else oldValue.diagnoses.toMutableList()
                            list.addAll(page.list.map { it.toDiagnose() })
                            oldValue.copy(
                                diagnoses = list,
                                isRefreshing = false,
                                isLoading = false,
                                hasMore = isBelowLimit("null"),
                            )
                        }
                    }
                } else {
                    setFailedState()
                }
            },
            catchBlock = {
                setFailedState()
            },
        )
    }

    private fun setFailedState() {
        // The diagnoses list and hasMore keep their previous values; only the progress flags and
        // the status change.
        mutableState.update { oldValue ->
            oldValue.copy(
                isRefreshing = false,
                isLoading = false,
                requestStatus = RequestStatusAndMessage.Fail("Fail!"),
            )
        }
    }
}
