/*
 * Fetches care tips once, when the view model is created, and exposes the progress as a StateFlow
 * of CareTipsUiState. The init block first sets the state to loading and PENDING, then calls the
 * Retrofit service. It ends in GET_SUCCESS with the tips, or in FAIL with loading cleared.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CareTipsViewModel : BaseViewModel() {

    /**
     * Starts as INIT with an empty list and not loading. Code in the same module can write it,
     * while other callers read the state flow.
     */
    internal val mutableState = MutableStateFlow(
        CareTipsUiState(
            isLoading = false, careTips = listOf(), requestStatus = RequestStatus.INIT
        )
    )
    val state: StateFlow<CareTipsUiState> = mutableState.asStateFlow()

    init {
        // Both failure paths copy only isLoading and requestStatus, so any tips already held in
        // the state are kept.
        launch(tryBlock = {
            mutableState.update { value -> value.copy(isLoading = true, requestStatus = RequestStatus.PENDING) }
            val data = RetrofitHelper.service.getCareTips()
            if (data.isSuccess) {
                // A success whose data is null stores an empty list, so careTips is never null.
                mutableState.update { value ->
                    value.copy(
                        isLoading = false,
                        careTips = data.data ?: listOf(),
                        requestStatus = RequestStatus.GET_SUCCESS
                    )
                }
            } else mutableState.update { value ->
                value.copy(
                    isLoading = false,
                    requestStatus = RequestStatus.FAIL
                )
            }
        }, catchBlock = {
            mutableState.update { value ->
                value.copy(
                    isLoading = false,
                    requestStatus = RequestStatus.FAIL
                )
            }
        })
    }
}
