/*
 * Launches a coroutine in the given scope that loads local app state through UserStateLoader, so
 * start returns at once.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import com.albevo.plantid.data.model.AppLocalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserStateEffect(
    private val scope: CoroutineScope,
    private val userState: MutableState<AppLocalState?>,
    private val firstOpenCameraState: MutableState<Boolean>
) {
    fun start() {
        // The launched coroutine's own scope is handed to load, tying loading to this job.
        scope.launch {
            UserStateLoader(
                userState = userState,
                firstOpenCameraState = firstOpenCameraState
            ).load(this)
        }
    }
}
