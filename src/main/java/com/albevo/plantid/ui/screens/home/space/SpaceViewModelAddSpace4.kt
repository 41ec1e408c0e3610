/*
 * Resets the error state by delegating to clearError.
 */
package com.albevo.plantid.ui.screens.home.space

internal suspend fun SpaceViewModel.onAddSpaceResponse() {
    clearError()
}
