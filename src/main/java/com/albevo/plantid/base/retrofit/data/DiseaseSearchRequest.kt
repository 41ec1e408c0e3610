/*
 * Carries a paged disease search query, where keyWord defaults to empty and page and pageSize must
 * be given.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiseaseSearchRequest(
    val keyWord: String = "",
    val page: Int,
    val pageSize: Int
) : HttpEntity
