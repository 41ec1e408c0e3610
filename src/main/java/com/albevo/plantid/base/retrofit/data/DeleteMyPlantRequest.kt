/*
 * Carries five required non-null fields as an HttpEntity, read and written by its matching JSON
 * adapter.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteMyPlantRequest(
  val id: Long,
  val plantId: Long,
  val spaceCode: String,
  val spaceName: String,
  val remark: String,
): HttpEntity
