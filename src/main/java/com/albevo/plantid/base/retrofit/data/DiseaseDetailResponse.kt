/*
 * Holds eleven non-null fields, two Int and the rest String, with data-class equality, hashing and
 * copy over all of them.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseDetailResponse(
  val clickCount: Int,
  val heal: String,
  val id: Int,
  val imageDescription: String,
  val imageDescriptionSm: String,
  val imageMain: String,
  val intro: String,
  val name: String,
  val prevent: String,
  val sign: String,
  val type: String,
): HttpEntity
