/*
 * Adds a search keyword to a paging request, passing page number and size unchanged to
 * PagerRequest.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlantPagerRequest(
    val keyWord: String,
    pageNumber: Int,
    pageSize: Int,
) : PagerRequest(
    pageNumber = pageNumber,
    pageSize = pageSize
)
