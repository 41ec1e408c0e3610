/*
 * Sets the error from the response message, or a fixed fallback when that is null.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.data.ApiResponse

internal suspend fun SpaceViewModel.changePlantSpaceError(response: ApiResponse<Any>) {
    val responseMessage = response.message ?: "change space fail!"
    setError(responseMessage)
}
