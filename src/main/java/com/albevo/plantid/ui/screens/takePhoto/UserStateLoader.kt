package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

internal class UserStateLoader(
    private val userState: MutableState<AppLocalState?>,
    private val vipState: MutableState<Boolean>
) {
    suspend fun load(scope: CoroutineScope) {
        userState.value = UserDataHelper.loadAppLocalState(scope)
        // Throws if loadAppLocalState returns null. vipState copies firstOpenCamera from the
        // loaded state.
        vipState.value = userState.value!!.firstOpenCamera
    }
}
