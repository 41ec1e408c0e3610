/*
 * Only id is required; status and correctly default to null when omitted.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiagnoseUpdateRequest(
  val id: Long,
  val status: Int? = null,
  val correctly: Int? = null
): HttpEntity
