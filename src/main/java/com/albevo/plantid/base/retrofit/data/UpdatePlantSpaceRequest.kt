package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

/**
 * Renames the space with this code; both keys are required.
 */
@JsonClass(generateAdapter = true)
class UpdatePlantSpaceRequest(
    val code: String,
    val name: String
) : HttpEntity
