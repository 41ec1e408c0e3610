package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 添加植物空间响应
 */
@JsonClass(generateAdapter = true)
data class AddPlantSpaceResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "uid") val uid: Long,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
): HttpEntity
