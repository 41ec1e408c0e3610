/*
 * Sets the same load-failure message as selectAllSpaceApiError.
 */
package com.albevo.plantid.ui.screens.home.space

internal fun selectAllSpaceError(viewModel: SpaceViewModel) {
    viewModel.setError("fail to get space")
}
