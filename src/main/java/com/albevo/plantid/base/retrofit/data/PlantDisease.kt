/*
 * Describes a plant disease by id, main image, intro and name, with a Moshi adapter generated for
 * it.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantDisease(
    @Json(name = "id") val id: Long,
    @Json(name = "imageMain") val imageMain: String,
    @Json(name = "intro") val intro: String,
    @Json(name = "name") val name: String
) : HttpEntity
