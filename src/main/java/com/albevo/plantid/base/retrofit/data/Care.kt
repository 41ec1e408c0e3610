/*
 * Response model for one care entry: an optional alias plus required description, title and type,
 * with Moshi and Gson annotations mapping each property to the same JSON key.
 */
package com.albevo.plantid.base.retrofit.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Care(
    @Json(name = "alias")
    @field:SerializedName("alias")
    val alias: String?,
    @Json(name = "description")
    @field:SerializedName("description")
    val description: String,
    @Json(name = "title")
    @field:SerializedName("title")
    val title: String,
    @Json(name = "type")
    @field:SerializedName(
        "type"
    )
    val type: String
) : HttpEntity
