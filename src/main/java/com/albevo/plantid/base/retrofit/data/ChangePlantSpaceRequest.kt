/*
 * Request body with ids and space fields; spaceCode defaults to an empty string.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangePlantSpaceRequest(
    val id: Long,
    val plantId: Long,
    val spaceCode: String = "",
    val spaceName: String,
) : HttpEntity
