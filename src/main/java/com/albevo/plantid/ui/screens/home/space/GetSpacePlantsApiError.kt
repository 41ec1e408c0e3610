package com.albevo.plantid.ui.screens.home.space

/**
 * Clears the error instead of setting one; like setError it resets the loading flags.
 */
internal fun getSpacePlantsApiError(viewModel: SpaceViewModel) {
    viewModel.clearError()
}
