/*
 * Holds one season-care record for Moshi JSON mapping: two optional strings and three optional
 * integers, where water defaults to 1 and mist and fertilizer to 0.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantSeasonCare(
    @Json(name = "season")
    val season: String? = "",
    @Json(name = "autumn")
    val autumn: String? = "",
    @Json(name = "water")
    val water: Int? = 1,
    @Json(name = "mist")
    val mist: Int? = 0,
    @Json(name = "fertilizer")
    val fertilizer: Int? = 0,
) : HttpEntity
