/*
 * Open base for paged requests carrying page number, size and optional spaceCode.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PagerRequest(
    val pageNumber: Int,
    val pageSize: Int,
    val spaceCode: String = "",
) : HttpEntity
