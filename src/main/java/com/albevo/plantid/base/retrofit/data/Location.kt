/*
 * Record of four required strings, city, country, ip and province, marked for a generated Moshi
 * adapter; each JSON key matches its property name.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "city") val city: String,
    @Json(name = "country") val country: String,
    @Json(name = "ip") val ip: String,
    @Json(name = "province") val province: String
): HttpEntity
