/*
 * Holds a plant list screen's state in a StateFlow and requests all plant spaces from the Retrofit
 * service on creation. Success writes the returned spaces into the state, and any failure records
 * a Fail status. Observers get only the read-only uiState view.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import com.galviren.caldiet.utils.httpLaunch
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MyPlantsViewModel : BaseViewModel() {
    /**
     * Starts with every flag false, empty lists and an Init status, so observers see a defined
     * state before any response.
     */
    private val mutableUiState = MutableStateFlow(
        value = MyPlantsUiState(
            false,
            false,
            false,
            false,
            mutableListOf(),
            RequestStatusAndMessage.Init,
            mutableListOf()
        )
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        selectAllSpace()
    }

    // Loads all plant spaces; a failed or broken request shows the same error
    private fun selectAllSpace() {
        // A null success body is stored as an empty list.
        httpLaunch(
            request = { RetrofitHelper.service.getAllPlantSpaces() },
            onSuccess = { data ->
                mutableUiState.update { currentState ->
                    currentState.copy(spaces = data?.toMutableList() ?: mutableListOf())
                }
            },
            onFail = {
                showFailure(message = "fail to get space")
            },
            onError = {
                showFailure(message = "fail to get space")
            }
        )
    }

    private fun showFailure(message: String) {
        // The positional arguments reset only the first three constructor fields. The fourth flag
        // and both lists keep their values.
        mutableUiState.update { currentState ->
            currentState.copy(
                false,
                false,
                false,
                requestStatus = RequestStatusAndMessage.Fail(message)
            )
        }
    }
}
