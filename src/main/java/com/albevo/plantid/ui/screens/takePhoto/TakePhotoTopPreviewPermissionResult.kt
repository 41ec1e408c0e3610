/*
 * Handles the permission result: a denial sets explainState to true, and a grant leaves it
 * unchanged.
 */
package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState

class TakePhotoTopPreviewPermissionResult(
    private val explainState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (!isGranted) {
            explainState.value = true
        }

    }
}
