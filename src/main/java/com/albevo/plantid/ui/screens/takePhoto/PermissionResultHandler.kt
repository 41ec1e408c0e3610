package com.albevo.plantid.ui.screens.takePhoto

import androidx.compose.runtime.MutableState

/**
 * An empty result map counts as granted. The flag is only set here, never cleared.
 */
private class PermissionResultHandler(
    private val permissionDenied: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        // Flag the state when any requested permission was refused.
        if (!permissions.values.all { it }) {
            permissionDenied.value = true
        }
    }
}
