/*
 * Suspends while it loads the stored app state, combines one of two first-open flags with
 * showPermissionState, and writes the result into explainState. It has to be called from a
 * coroutine, and the scope it receives is passed through to UserDataHelper.loadAppLocalState.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

class TakePhotoTopPreviewCheckEffect(
    private val fromDiagnose: Boolean,
    private val showPermissionState: MutableState<Boolean>,
    private val explainState: MutableState<Boolean>,
) {
    
    suspend fun invoke(scope: CoroutineScope) {
        val configInfo = UserDataHelper.loadAppLocalState(scope)
        val checkedFirstOpen = !configInfo.firstOpenDiagnose && !showPermissionState.value
        val checkedSecondOpen = !configInfo.firstOpenIndent && !showPermissionState.value
        // For example, fromDiagnose true, firstOpenDiagnose false and showPermissionState false
        // give true. If showPermissionState is true, the result is false on both branches.
        explainState.value = if (fromDiagnose) checkedFirstOpen else checkedSecondOpen
    }
}
