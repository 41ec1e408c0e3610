/*
 * Resets the error state after a move by delegating to clearError.
 */
package com.albevo.plantid.ui.screens.home.space

internal suspend fun SpaceViewModel.changePlantSpaceClear() {
    clearError()
}
