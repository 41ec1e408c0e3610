/*
 * Carries five optional integer values for stems, foliage, flowers, fruit and roots, each null
 * unless the JSON supplies it.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantToxicParts(
    @Json(name = "stems")
    val stems: Int? = null,
    @Json(name = "foliage")
    val foliage: Int? = null,
    @Json(name = "flowers")
    val flowers: Int? = null,
    @Json(name = "fruit")
    val fruit: Int? = null,
    @Json(name = "roots")
    val roots: Int? = null
) : HttpEntity
