/*
 * One page of server results of element type T; list is required, while the four counters take
 * their defaults when the JSON omits them.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationResponse<T>(
    @Json(name = "list")
    val list: List<T>,
    @Json(name = "pageCount")
    val pageCount: Int = 10,
    @Json(name = "pageNumber")
    val pageNumber: Int = 1,
    @Json(name = "pageSize")
    val pageSize: Int = 1,
    @Json(name = "totalCount")
    val totalCount: Int = 10,
) : HttpEntity
