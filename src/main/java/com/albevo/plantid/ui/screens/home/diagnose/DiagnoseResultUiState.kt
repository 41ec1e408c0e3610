/*
 * Snapshot of the diagnose result screen: an optional diagnosis, a loading flag, an integer type
 * and a hidden request status.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.common.RequestStatusUpdater

data class DiagnoseResultUiState(
    val diagnose: Diagnose?,
    val isLoading: Boolean,
    val type: Int,
    private val requestStatus: RequestStatusAndMessage,
) : RequestStatusUpdater {
    /**
     * The only way to read the request status.
     */
    override fun getStatus(): RequestStatusAndMessage = requestStatus
}
