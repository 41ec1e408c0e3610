/*
 * Reports a failed load of the spaces list as an error.
 */
package com.albevo.plantid.ui.screens.home.space

internal fun selectAllSpaceApiError(viewModel: SpaceViewModel) {
    viewModel.setError("fail to get space")
}
