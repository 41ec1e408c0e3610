package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// On the first open of each mode, shows the hint after a short delay and clears that mode's first-open flag.
private suspend fun CoroutineScope.cameraScreenHintEffect(isDiagnoseMode: Boolean, showCameraFocusHint: MutableState<Boolean>) {
    // Reads the stored state once. Both branches save a copy of this snapshot, so only the flag
    // for the current mode changes.
    val local = UserDataHelper.loadAppLocalState(this)
    if (isDiagnoseMode && local.firstOpenDiagnose) {
        // The flag is saved only after this delay. If the coroutine is cancelled here, the flag
        // stays set and the hint shows on the next open.
        delay(300)
        // Skips the write when the hint is already visible.
        if (!showCameraFocusHint.value) showCameraFocusHint.value = true
        UserDataHelper.saveAppLocalState(this, local.copy(firstOpenDiagnose = false))
    } else if (!isDiagnoseMode && local.firstOpenIndent) {
        delay(300)
        if (!showCameraFocusHint.value) showCameraFocusHint.value = true
        UserDataHelper.saveAppLocalState(this, local.copy(firstOpenIndent = false))
    }
}
