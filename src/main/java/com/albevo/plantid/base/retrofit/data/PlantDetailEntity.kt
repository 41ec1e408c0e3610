/*
 * Gathers everything known about one plant into a single response record: the detail itself, care
 * lists, toxic parts, the PlantClimate record, seasonal and harvest care, images, videos, weed
 * information and FAQs. Each JSON key matches its property name. Defaults let partial responses
 * parse, since a missing list becomes empty and a missing object becomes null.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only Moshi annotations appear here, and the generated adapter falls back to these defaults when
 * a key is absent.
 */
@JsonClass(generateAdapter = true)
data class PlantDetailEntity(
    @Json(name = "plantDetail")
    val plantDetail: PlantDetailResponse? = null,
    @Json(name = "plantCares")
    val plantCares: List<Care> = emptyList(),
    @Json(name = "plantToxicParts")
    val plantToxicParts: PlantToxicParts? = null,
    @Json(name = "plantClimate")
    val plantClimate: PlantClimate? = null,
    @Json(name = "plantSeasonCares")
    val plantSeasonCares: PlantSeasonCare? = null,
    @Json(name = "plantImages")
    val plantImages: List<String> = emptyList(),
    @Json(name = "plantWeedInfo")
    val plantWeedInfo: List<Care> = emptyList(),
    @Json(name = "plantHarvestCares")
    val plantHarvestCares: List<Care> = emptyList(),
    @Json(name = "plantCareVideos")
    val plantCareVideos: PlantCareVideo? = null,
    @Json(name = "plantCaresOutdoor")
    val plantCaresOutdoor: List<Care> = emptyList(),
    @Json(name = "faqs")
    val faqs: List<PlantQuestionAndAnswer> = emptyList(),
) : HttpEntity
