/*
 * Response payload whose only field is the Repot under the JSON key repot.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantCareVideo(
    @Json(name = "repot")
    val repot: Repot
) : HttpEntity
