package com.albevo.plantid.ui.screens.home.space

// 失败回调 (server answered a non-zero code)
internal fun clearErrorAfterSpaceUpdate(
	viewModel: SpaceViewModel,
) {
	// The failure path clears any error; the list is updated only on success.
	viewModel.clearError()
}
