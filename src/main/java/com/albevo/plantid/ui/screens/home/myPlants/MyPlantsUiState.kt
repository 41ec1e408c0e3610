/*
 * Immutable snapshot of the plants screen: refresh, load and add flags, paging, the loaded plants,
 * the available spaces and the latest request status. It implements RequestStatusUpdater so shared
 * code can read that status.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.screens.home.common.RequestStatusUpdater

data class MyPlantsUiState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val isAdding: Boolean,
    val hasMore: Boolean,
    val myPlantsResult: List<MyPlantsResponse>,
    val requestStatus: RequestStatusAndMessage,
    val spaces: List<PlantSpaceResponse>
) : RequestStatusUpdater {
    /**
     * Returns the stored requestStatus as is.
     */
    override fun getStatus(): RequestStatusAndMessage {
        return requestStatus
    }
}
