package com.albevo.plantid.ui.screens.home.space

// 成功回调
internal fun clearErrorAfterSpaceUpdate(
	viewModel: SpaceViewModel,
) {
	// The success path clears any error; the list is updated elsewhere.
	viewModel.clearError()
}
