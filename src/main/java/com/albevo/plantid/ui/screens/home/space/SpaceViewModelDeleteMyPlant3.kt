/*
 * Sets the same fixed network message used by the failed-delete branch.
 */
package com.albevo.plantid.ui.screens.home.space

internal suspend fun SpaceViewModel.deleteMyPlantError() {
    setError("Network error. Please try again.")
}
