/*
 * Loads the local app state, stores it, then mirrors one flag from it into a separate state
 * holder.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

internal class UserStateLoader(
    private val userState: MutableState<AppLocalState?>,
    private val firstOpenCameraState: MutableState<Boolean>
) {
    suspend fun load(scope: CoroutineScope) {
        // This must run first, because the next step reads userState back.
        userState.value = UserDataHelper.loadAppLocalState(scope)
        // Throws if loadAppLocalState returns null. firstOpenCameraState copies firstOpenCamera from
        // the loaded state.
        firstOpenCameraState.value = userState.value!!.firstOpenCamera
    }
}
