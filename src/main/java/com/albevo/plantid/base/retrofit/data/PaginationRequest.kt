/*
 * Page number and size sent as a request body, serialized with Moshi.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginationRequest(
    val pageNumber: Int,
    val pageSize: Int
) : HttpEntity
