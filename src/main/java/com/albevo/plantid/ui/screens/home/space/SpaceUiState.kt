/*
 * Space screen snapshot holding the loading, adding and refresh flags, whether more pages exist,
 * the plants and spaces lists, and a request status that carries a message.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.screens.home.common.RequestStatusUpdater

data class SpaceUiState(
    val isLoading: Boolean,
    val isAdding: Boolean,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
    val plants: MutableList<MyPlantsResponse>,
    val requestStatus: RequestStatusAndMessage,
    val spaces: MutableList<PlantSpaceResponse>
) : RequestStatusUpdater {
    /**
     * Satisfies RequestStatusUpdater by returning requestStatus unchanged.
     */
    override fun getStatus() = requestStatus
}
