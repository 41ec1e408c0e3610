package com.albevo.plantid.ui.screens.home.space

// 失败回调
internal fun clearErrorAfterSpaceUpdateFailure(
	viewModel: SpaceViewModel,
) {
	// The failure path clears the error exactly like the success path.
	viewModel.clearError()
}
