/*
 * Fetches moon tips for one fixed date through the shared Retrofit service and publishes the
 * result as a read-only state flow. Each getData call sets moonTips to the response data on
 * success, or to null otherwise, and every path leaves isLoading false. The companion factory is
 * how the date reaches the constructor.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MoonTipsViewModel(private val date: String) : BaseViewModel() {
    /**
     * Starts not loading and empty until getData runs. It is internal rather than private, so
     * other code in the module can also write to it.
     */
    internal val mutableUiState = MutableStateFlow(MoonTipsUiState(isLoading = false, moonTips = null))
    val uiState: StateFlow<MoonTipsUiState> = mutableUiState.asStateFlow()

    fun getData() {
        // Any failure clears the moon tips
        launch({
            // Every request sends the date fixed at construction, so repeated calls ask for the
            // same day.
            val result = RetrofitHelper.service.getMoonTips(date = date)
            if (result.isSuccess) {
                mutableUiState.update { it.copy(isLoading = false, moonTips = result.data) }
            } else {
                mutableUiState.update { it.copy(isLoading = false, moonTips = null) }
            }
        }, catchBlock = { _ ->
            mutableUiState.update { it.copy(isLoading = false, moonTips = null) }
        })
    }

    companion object {
        fun provideFactory(date: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds MoonTipsViewModel, so the unchecked cast
                // only holds when this factory is asked for that class.
                return MoonTipsViewModel(date) as T
            }
        }
    }
}
