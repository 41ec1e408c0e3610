/*
 * Holds the ProductResponse items under the key detailArray, defaulting to an empty list when the
 * key is absent.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductArrayResponse(
    @Json(name = "detailArray")
    public val detailArray: List<ProductResponse> = ArrayList(),
) : HttpEntity
