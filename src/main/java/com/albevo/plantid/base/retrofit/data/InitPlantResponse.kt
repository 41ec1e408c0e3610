/*
 * Response holding one required recognition code; a missing or null value fails parsing.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitPlantResponse(
    @Json(name = "recognitionPlantCode") val recognitionPlantCode : String

): HttpEntity
