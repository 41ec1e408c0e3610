/*
 * Holds one disease entry from an HTTP response; Moshi maps each JSON key to the same-named
 * property, and clickCount and intro fall back to 0f and an empty string when their keys are
 * absent.
 */
package com.albevo.plantid.base.retrofit.data

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DiseaseResponse(

  @Json(name = "id")
  val id: Int,

  @Json(name = "clickCount")
  val clickCount: Float = 0f,

  @Json(name = "imageMain")
  val imageMain: String,

  @Json(name = "intro")
  val intro: String = "",

  @Json(name = "name")
  val name: String,
): HttpEntity
