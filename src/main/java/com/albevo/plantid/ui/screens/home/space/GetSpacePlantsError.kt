/*
 * Handles failure the same way as getSpacePlantsApiError, clearing the error.
 */
package com.albevo.plantid.ui.screens.home.space

internal fun getSpacePlantsError(viewModel: SpaceViewModel) {
    viewModel.clearError()
}
