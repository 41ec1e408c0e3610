/*
 * Holds the diagnosis detail text as eight Moshi-mapped strings. Every field has a default, so a
 * missing JSON key falls back to an empty string, or to "{}" for seasonCares and "[]" for
 * symptoms.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseResultDetailResponse(
    @Json(name = "diagnostic") val diagnostic: String = "",
    @Json(name = "diagnosticDesc") val diagnosticDesc: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "prevention") val prevention: String = "",
    @Json(name = "seasonCares") val seasonCares: String = "{}",
    @Json(name = "solutions") val solutions: String = "",
    @Json(name = "symptoms") val symptoms: String = "[]",
    @Json(name = "water") val water: String = ""
) : HttpEntity
