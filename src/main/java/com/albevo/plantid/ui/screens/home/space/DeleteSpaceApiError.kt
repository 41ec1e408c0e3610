/*
 * Reports a failed space deletion as the view model's error.
 */
package com.albevo.plantid.ui.screens.home.space

internal fun deleteSpaceApiError(viewModel: SpaceViewModel) {
    viewModel.setError("fail to delete space")
}
