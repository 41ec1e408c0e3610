/*
 * Sets the same delete-failure message as deleteSpaceApiError does.
 */
package com.albevo.plantid.ui.screens.home.space

internal fun deleteSpaceError(viewModel: SpaceViewModel) {
    viewModel.setError("fail to delete space")
}
