/*
 * Request body carrying only the name of a space to create.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreatePlantSpaceRequest(
    val name: String
) : HttpEntity
