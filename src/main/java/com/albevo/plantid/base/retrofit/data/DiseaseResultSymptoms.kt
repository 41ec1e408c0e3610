/*
 * Holds one symptom entry of a diagnosis result. Both the Moshi @Json and the Gson @SerializedName
 * annotations map the snake_case keys ml_tag and main_image onto these properties.
 */
package com.albevo.plantid.base.retrofit.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseResultSymptoms(
  @Json(name = "name") val name: String,
  @Json(name = "priority") val priority: Int,
  @Json(name = "ml_tag") @SerializedName("ml_tag") val mlTag: String,
  @Json(name = "main_image") @SerializedName("main_image") val mainImage: String,
) : HttpEntity
