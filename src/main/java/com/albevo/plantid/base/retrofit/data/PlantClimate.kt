/*
 * Describes one plant's climate and growing conditions as an immutable record that JSON can be
 * read into. Each property maps a snake_case key to a camelCase name, and the same key is given
 * for both Gson and Moshi. Every property is nullable, so a missing or null key yields null
 * instead of a parse failure.
 */
package com.albevo.plantid.base.retrofit.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Temperatures are whole-number Ints, while zone limits are kept as Strings.
 */
@JsonClass(generateAdapter = true)
data class PlantClimate(
    @SerializedName("difficulty")
    @Json(name = "difficulty")
    val difficulty: String?,
    @SerializedName("plant_id")
    @Json(name = "plant_id")
    val plantId: Int?,
    @SerializedName("temp_min")
    @Json(name = "temp_min")
    val tempMin: Int?,
    @SerializedName("absolute_min_temp")
    @Json(name = "absolute_min_temp")
    val absoluteMinTemp: Int?,
    @SerializedName("zone_max")
    @Json(name = "zone_max")
    val zoneMax: String?,
    @SerializedName("light")
    @Json(name = "light")
    val light: String?,
    @SerializedName("dormancy")
    @Json(name = "dormancy")
    val dormancy: String?,
    @SerializedName("humidity")
    @Json(name = "humidity")
    val humidity: String?,
    @SerializedName("poison_type")
    @Json(name = "poison_type")
    val poisonType: String?,
    @SerializedName("light_secondary")
    @Json(name = "light_secondary")
    val lightSecondary: String?,
    @SerializedName("zone_min")
    @Json(name = "zone_min")
    val zoneMin: String?,
    @SerializedName("temp_max")
    @Json(name = "temp_max")
    val tempMax: Int?,
) : HttpEntity
