/*
 * Applies a rename to the UI state by swapping in a copy of the matching space that carries the
 * new name.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import kotlinx.coroutines.flow.update

// 更新UI状态中的空间名称
internal fun updateSpaceNameState(
	viewModel: SpaceViewModel,
	response: PlantSpaceResponse,
	name: String,
) {
	viewModel.mutableUiState.update { state ->
		val updatedSpace = response.copy(name = name)
		// If no space has a matching code, the list is copied unchanged.
		state.copy(spaces = viewModel.mutableUiState.value.spaces.map { space ->
			if (space.code == updatedSpace.code) updatedSpace else space
		}.toMutableList())
	}
}
