/*
 * Holds the state of the plant-space screen in one state flow and runs the server calls that
 * change it: loading a space's plants page by page, adding, renaming and deleting spaces, and
 * adding, moving and deleting plants. Most actions hand httpLaunch a request lambda and handlers
 * for success, for an error response with a code and message, and for other failures. Many of
 * these handlers are helpers that receive this view model and update mutableUiState. Plant counts
 * are recalculated locally, and the full space list is reloaded only when a count crosses the
 * threshold checked in updatePlantCounts.
 */
package com.albevo.plantid.ui.screens.home.space

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.galviren.caldiet.utils.httpLaunch
import com.galviren.caldiet.utils.launch
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.AddPlantRequest
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.base.retrofit.showSnackbar
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SpaceViewModel : BaseViewModel() {

    /**
     * Starts with every flag false, both lists empty and the status Init.
     */
    internal val mutableUiState = MutableStateFlow(
        SpaceUiState(false, false, false, false, ArrayList(), RequestStatusAndMessage.Init, ArrayList())
    )

    /**
     * Read-only view for the UI. The mutable flow is internal rather than private so module code,
     * such as the helpers given this view model, can write it.
     */
    val uiState: StateFlow<SpaceUiState> = mutableUiState.asStateFlow()

    // Moves one plant from the old space to the new one; the flag tells whether the spaces should be reloaded.
    fun updatePlantCounts(
        oldSpaceCode: String,
        newSpaceCode: String
    ): Pair<MutableList<PlantSpaceResponse>,Boolean> {
        // Returns the new list without writing it back to the state; the caller does that.
        var didChange = false
        val updatedSpaces = mutableUiState.value.spaces.map { space ->
            when {
                // This branch is checked first, so if both codes match the same space its count
                // only goes down.
                space.code == oldSpaceCode -> {
                    // The count is floored at zero: 0 stays 0, and because 0 is below 2 it still
                    // sets the flag.
                    val newCount = if (space.plantCount > 0) space.plantCount - 1 else 0
                    // Example: 2 becomes 1, so the flag is set; 5 becomes 4, so it is not.
                    if (newCount < 2) {
                        didChange = true
                    }
                    space.copy(plantCount = newCount)
                }

                space.code == newSpaceCode -> {
                    val newCount = space.plantCount + 1
                    // Example: 1 becomes 2, so the flag is set; 2 becomes 3, so it is not.
                    if (newCount <= 2) {
                        didChange = true
                    }
                    space.copy(plantCount = newCount)
                }

                else -> space
            }
        }.toMutableList()
        return Pair(updatedSpaces,didChange)
    }

    // A failure also ends any loading, adding or refreshing indicator.
    fun setError(error: String) {
        mutableUiState.update {
            it.copy(
                isLoading = false,
                isAdding = false,
                isRefreshing = false,
                requestStatus = RequestStatusAndMessage.Fail(error)
            )
        }
    }

    fun getSpacePlants(page: Int, spaceCode: String) {
        // Page 1 (a refresh or another space) restarts the page counter that load-more advances.
        if (page == 1) initDefaults()
        httpLaunch(
            { getSpacePlantsCall(this, page, spaceCode) },
            { getSpacePlantsSuccess(this, page, it) },
            { getSpacePlantsApiError(this) },
            { getSpacePlantsError(this) }
        )
    }

    fun addMyPlants(
        plantId: Long,
        plantName: String,
        response: PlantSpaceResponse,
        showSuccess: Boolean,
        detailId: String,
        target: String,
        appState: PlantIdAppState?
    ) {
        // Taken before the request so ensureMinimumDelay can measure from the start.
        val startTime = System.currentTimeMillis()
        httpLaunch({
            // The busy flags are raised inside the request block, just before the call is sent.
            mutableUiState.update {
                it.copy(
                    isLoading = true,
                    isAdding = true
                )
            }
            RetrofitHelper.service.addSpacePlant(
                AddPlantRequest(
                    plantId = plantId,
                    spaceCode = response.code,
                    spaceName = response.name
                )
            )
        }, {
            ensureMinimumDelay(startTime)
            // Only the target space is looked up by code here; the new counts are then written to
            // the state.
            val (updatedSpaces, didChange) = updatePlantCounts("", response.code)
            mutableUiState.update { uiState ->
                uiState.copy(isLoading = false, isAdding = false, spaces = updatedSpaces)
            }

            // Waits half a second after the indicators clear, then navigates on the main thread.
            // showSuccess picks popUpAndNavigate over navigateTo. Nothing navigates if appState is
            // null.
            delay(500)
            withContext(Dispatchers.Main) {
                if (showSuccess) {
                    appState?.popUpAndNavigate(
                        Direction.MyPlantDetail.myPlantDetailRoute.buildRoute(
                            detailId
                        )
                    )
                } else {
                    appState?.navigateTo(
                        Direction.MyPlantDetail.myPlantDetailRoute.buildRoute(
                            detailId
                        )
                    )
                }
            }
            // A threshold was crossed, so the whole space list is fetched again.
            if (didChange) {
                selectAllSpace()
            }
            appState.showSnackbar("Plant saved success")
            Adjust.trackEvent(AdjustEvent("rx9ofu"))
            MyPlantTrack.trackPageElement(
                plantName, TrackElement.AddPlant, plantId.toString()
            )

        }, {
            mutableUiState.update {
                it.copy(isLoading = false, isAdding = false)
            }
            // Error code 100304 also sends an event and opens the pay route built from target. The
            // snackbar below is still shown.
            when (it.code) {
                100304 -> {
                    withContext(Dispatchers.Main) {
                        Adjust.trackEvent(AdjustEvent("d27sx9"))
                        appState?.navigateTo(Direction.Pay.payRoute.buildRoute(target))
                    }
                }
            }
            // Falls back to a fixed text when the error response has no message.
            appState.showSnackbar(it.message ?: "Add plant fail!")
        }, {
            mutableUiState.update {
                it.copy(isLoading = false, isAdding = false)
            }
            appState.showSnackbar("Add plant fail!")
        })
    }

    /**
     * Creates the space on the server (/user/space/add); on success the list holds the new space
     * and onAdded receives it.
     */
    fun addSpace(spaceName: String, onAdded: (PlantSpaceResponse) -> Unit = {}) {
        httpLaunch(
            { addSpaceRequest(spaceName) },
            { addSpaceResponse(onAdded, it) },
            { onAddSpaceResponse() },
            { onAddSpaceError() }
        )
    }

    fun updateSpaceName(response: PlantSpaceResponse, name: String) {
        httpLaunch(
            { updateSpaceName1(response, name) },
            { updateSpaceNameState(this, response, name) },
            { clearErrorAfterSpaceUpdate(this) },
            { clearErrorAfterSpaceUpdateFailure(this) }
        )
    }

    fun deleteSpace(spaceCode: String, spaceName: String) {
        httpLaunch(
            { deleteSpaceCall(spaceCode) },
            { deleteSpaceSuccess(this, spaceName, spaceCode) },
            { deleteSpaceApiError(this) },
            { deleteSpaceError(this) }
        )
    }

    /**
     * Moves the plant record to spaceCode; the space counts are updated by code.
     */
    fun changePlantSpace(
        plantRecordId: Long,
        plantId: Long,
        oldSpaceCode: String,
        spaceCode: String,
        spaceName: String,
        successCallback: suspend () -> Unit
    ) {
        // Passed on to the success handler, which gets the same start time as in addMyPlants.
        val startTime = System.currentTimeMillis()
        httpLaunch(
            { changePlantSpaceRequest(plantRecordId, plantId, spaceCode, spaceName) },
            { changePlantSpaceUpdate(startTime, oldSpaceCode, spaceCode, successCallback, plantRecordId) },
            { changePlantSpaceError(it) },
            { changePlantSpaceClear() }
        )
    }

    /**
     * Removes the plant record from its space; remark carries the chosen reason and the typed text.
     */
    fun deleteMyPlant(recordId: Long, plantId: Long, spaceCode: String, spaceName: String, remark: String) {
        // Unlike the other actions, this uses launch with only a body and one failure handler, so
        // no error-code branch exists here.
        launch(
            { deleteMyPlantSuspend(recordId, plantId, spaceCode, spaceName, remark) },
            { deleteMyPlantError() }
        )
    }

    fun selectAllSpace() {
        httpLaunch(
            { selectAllSpaceCall(this) },
            { selectAllSpaceSuccess(this, it) },
            { selectAllSpaceApiError(this) },
            { selectAllSpaceError(this) }
        )
    }

    fun clearError() {
        // Reusing setError also stops all three indicators, and it leaves the status as Fail with
        // an empty message rather than Init.
        setError("")
    }
}
