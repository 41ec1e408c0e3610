package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.common.RequestStatusUpdater

/**
 * The view model gives each state that changes the list a new diagnoses list.
 */
data class DiagnoseUiState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val diagnoses: MutableList<Diagnose>,
    val requestStatus: RequestStatusAndMessage,
) : RequestStatusUpdater {
    /**
     * Exposes requestStatus through RequestStatusUpdater.
     */
    override fun getStatus(): RequestStatusAndMessage = requestStatus
}
