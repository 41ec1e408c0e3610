/*
 * Delegates straight to clearError, resetting any error state.
 */
package com.albevo.plantid.ui.screens.home.space

internal suspend fun SpaceViewModel.onAddSpaceError() {
    clearError()
}
