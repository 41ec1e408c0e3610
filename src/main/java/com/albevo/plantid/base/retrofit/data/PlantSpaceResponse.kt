/*
 * Maps one space entry from JSON: code and name must be present, while plantCount, coverUrlArray
 * and systemDefault fall back to 0, an empty list and false.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantSpaceResponse(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "plantCount")
    val plantCount: Int = 0,
    @Json(name = "coverUrlArray")
    val coverUrlArray: List<String> = emptyList(),
    @Json(name = "systemDefault")
    val systemDefault: Boolean = false
) : HttpEntity
