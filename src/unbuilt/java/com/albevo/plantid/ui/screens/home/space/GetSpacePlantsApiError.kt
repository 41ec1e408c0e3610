package com.albevo.plantid.ui.screens.home.space

/**
 * Clears the error instead of setting one and leaves the loading flags as they are.
 */
internal fun getSpacePlantsApiError(viewModel: SpaceViewModel) {
    viewModel.clearError()
}
