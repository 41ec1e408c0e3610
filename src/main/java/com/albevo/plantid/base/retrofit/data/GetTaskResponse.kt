/*
 * Task result holding an optional list of plant details and a status that defaults to 0.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTaskResponse(
    @Json(name = "detailArray") val detailArray: List<PlantDetailResponse>?,
    @Json(name = "status") val status: Int = 0
) : HttpEntity
