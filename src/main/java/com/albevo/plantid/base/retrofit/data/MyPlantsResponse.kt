/*
 * Describes one plant entry as decoded from JSON by Moshi. Eight string properties default to
 * empty text when their key is absent, while the identifiers, water and fertilizer must always be
 * supplied.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * plantId, water, fertilizer and id have no default, so JSON lacking any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class MyPlantsResponse(
    @Json(name = "plantId") val plantId: Long,
    @Json(name = "plantCode") val plantCode: String = "",
    @Json(name = "spaceCode") val spaceCode: String = "",
    @Json(name = "spaceName") val spaceName: String = "",
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "createTime") val createTime: String = "",
    @Json(name = "updateTime") val updateTime: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "latinName") val latinName: String = "",
    @Json(name = "water") val water: String,
    @Json(name = "fertilizer") val fertilizer: String,
    @Json(name = "id") val id: Long
)
