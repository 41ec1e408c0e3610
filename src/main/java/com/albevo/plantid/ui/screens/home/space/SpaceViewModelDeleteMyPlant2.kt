/*
 * Removes a plant record from a space on the server and, on success, mirrors that in UI state:
 * counts change via updatePlantCounts, the record leaves the plant list, and a success message is
 * set. It may then refresh through selectAllSpace and logs the deletion to both trackers; on
 * failure it only sets a network error.
 */
package com.albevo.plantid.ui.screens.home.space

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DeleteMyPlantRequest
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import kotlinx.coroutines.flow.update

internal suspend fun SpaceViewModel.deleteMyPlantSuspend(
    recordId: Long,
    plantId: Long,
    spaceCode: String,
    spaceName: String,
    remark: String,
) {
    val request = DeleteMyPlantRequest(id = recordId, plantId = plantId, spaceCode = spaceCode, spaceName = spaceName, remark = remark)
    val response = RetrofitHelper.service.deleteSpacePlant(request)
    if (response.isSuccess) {
        val (updatedSpaces, mayUpdateTotalPlant) = updatePlantCounts(spaceCode, "")
        mutableUiState.update { state ->
            state.copy(
                isLoading = false,
                requestStatus = RequestStatusAndMessage.Success("Remove plant success!"),
                plants = state.plants.filter { it.id != recordId }.toMutableList(),
                spaces = updatedSpaces,
            )
        }

        if (mayUpdateTotalPlant) {
            selectAllSpace()
        }

        // Tracking runs only after the state update, so a failed request is never logged.
        MyPlantTrack.trackPageElement("space_detail", TrackElement.DelPlant, spaceCode)
        Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
    } else {
        setError("Network error. Please try again.")
    }
}
