/*
 * Carries a space code, page number and page size straight through to PagerRequest, with a
 * Moshi-generated adapter.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyPlantPagerRequest(
    spaceCode: String,
    pageNumber: Int,
    pageSize: Int
) : PagerRequest(
    spaceCode = spaceCode, pageNumber = pageNumber, pageSize = pageSize
)
