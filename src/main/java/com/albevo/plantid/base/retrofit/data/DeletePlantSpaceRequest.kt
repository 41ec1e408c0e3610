/*
 * Holds a single required string, code, and is sent as an HttpEntity.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeletePlantSpaceRequest(
  val code: String,
): HttpEntity
