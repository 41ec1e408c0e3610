/*
 * Model of one care tip: four required strings read by Moshi under the keys description,
 * previewUrl, title and url.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareTips(
    @Json(name = "description") val description: String,
    @Json(name = "previewUrl") val previewUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
) : HttpEntity
