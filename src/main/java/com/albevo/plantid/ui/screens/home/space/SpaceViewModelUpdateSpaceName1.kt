/*
 * Renames a plant space on the server and returns the raw API response without touching the UI
 * state.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.ApiResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.base.retrofit.data.UpdatePlantSpaceRequest

// 调用后端API更新空间名称
internal suspend fun updateSpaceName1(
	response: PlantSpaceResponse,
	name: String,
): ApiResponse<Any> {
	// Only the space's code identifies which space to rename; none of the response's other fields
	// are sent.
	val request = UpdatePlantSpaceRequest(
		code = response.code,
		name = name,
	)
	return RetrofitHelper.service.updatePlantSpace(request)
}
