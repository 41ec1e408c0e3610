package com.albevo.plantid.ui.screens.home.space

// 异常回调
internal fun clearErrorAfterSpaceUpdateFailure(
	viewModel: SpaceViewModel,
) {
	// The exception path clears the error exactly like the failure path.
	viewModel.clearError()
}
