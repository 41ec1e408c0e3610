/*
 * Holds a plant detail record in which most structured sections arrive as JSON text inside string
 * fields, and turns it into a PlantDetailEntity by decoding each string with Moshi. The class
 * itself is read by a generated adapter, while toEntity builds a reflection-based Moshi instance
 * to parse the nested strings. Fields with defaults may be missing from the payload, and nullable
 * fields may be null.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * With the generated adapter, a missing key takes the field's default where one exists, and a
 * missing non-null field without a default makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class PlantDetailResponse(
    @Json(name = "cares") val cares: String,
    @Json(name = "careVideos") val careVideos: String,
    @Json(name = "caresOutdoor") val caresOutdoor: String,
    @Json(name = "climate") val climate: String,
    @Json(name = "commonDiseases") val commonDiseases: String,
    @Json(name = "generalInformation") val generalInformation: String = "",
    @Json(name = "images") val images: String,
    @Json(name = "invitation") val invitation: String,
    @Json(name = "isPoisonous") val isPoisonous: Int,
    @Json(name = "isWeed") val isWeed: Int,
    @Json(name = "latinName") val latinName: String,
    @Json(name = "name") val name: String,
    @Json(name = "pests") val pests: String = "",
    @Json(name = "plantCode") val plantCode: String,
    @Json(name = "seasonCares") val seasonCares: String,
    @Json(name = "toxicParts") val toxicParts: String?,
    @Json(name = "toxin") val toxin: String = "",
    @Json(name = "coverUrl") val coverUrl: String = "",
    @Json(name = "weedInfo") val weedInfo: String?,
    @Json(name = "caresHarvest") val caresHarvest: String,
    @Json(name = "faq") val faq: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "location") val location: Location?,
) : HttpEntity {
    // Parses the JSON-encoded string fields into a detail entity; missing lists become empty.
    fun toEntity(): PlantDetailEntity {
        // A new Moshi instance is built on each call, and KotlinJsonAdapterFactory lets the nested
        // Kotlin types be decoded by reflection.
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        // Cares is parsed with no emptiness check, so empty or malformed text throws out of
        // toEntity. A JSON null literal returns null, which becomes an empty list at the return.
        val caresList: List<Care>? =
            moshi.adapter<List<Care>>(
                Types.newParameterizedType(
                    List::class.java, Care::class.java
                )
            ).fromJson(cares)

        // Null or empty toxicParts gives a null object instead of reaching the parser.
        val toxicPartsList: PlantToxicParts? = if (toxicParts.isNullOrEmpty()) null
        else moshi.adapter(PlantToxicParts::class.java).fromJson(toxicParts)

        // Climate and seasonCares are each decoded as one object, not a list, despite the variable
        // names.
        val climateList: PlantClimate? =
            moshi.adapter(PlantClimate::class.java).fromJson(climate)
        val seasonCaresList: PlantSeasonCare? =
            moshi.adapter(PlantSeasonCare::class.java).fromJson(seasonCares)
        // Images holds a plain string array, so text such as ["a.jpg","b.jpg"] yields two entries.
        val imagesList: List<String>? =
            moshi.adapter<List<String>>(
                Types.newParameterizedType(
                    List::class.java, String::class.java
                )
            ).fromJson(images)
        // Null or empty weedInfo short-circuits to null, which the return turns into an empty
        // list.
        val weedInfoList: List<Care>? =
            if (weedInfo.isNullOrEmpty()) null
            else moshi.adapter<List<Care>>(
                Types.newParameterizedType(
                    List::class.java, Care::class.java
                )
            ).fromJson(weedInfo)
        val caresHarvestList: List<Care>? =
            moshi.adapter<List<Care>>(
                Types.newParameterizedType(
                    List::class.java, Care::class.java
                )
            ).fromJson(caresHarvest)
        // CareVideos is decoded as a single PlantCareVideo and stays nullable in the entity.
        val careVideosList: PlantCareVideo? =
            moshi.adapter(PlantCareVideo::class.java).fromJson(careVideos)
        val caresOutdoorList: List<Care>? =
            moshi.adapter<List<Care>>(
                Types.newParameterizedType(
                    List::class.java, Care::class.java
                )
            ).fromJson(caresOutdoor)
        // Null or empty faq gives an empty list directly, and a JSON null literal is still mapped
        // to an empty list at the return.
        val faqList: List<PlantQuestionAndAnswer>? =
            if (faq.isNullOrEmpty()) emptyList()
            else moshi.adapter<List<PlantQuestionAndAnswer>>(
                Types.newParameterizedType(
                    List::class.java, PlantQuestionAndAnswer::class.java
                )
            ).fromJson(faq)
        // The raw response goes along as plantDetail for the fields not decoded here. Every list
        // field ends up non-null, while toxicParts, climate, seasonCares and careVideos stay
        // nullable.
        return PlantDetailEntity(
            plantDetail = this,
            plantCares = caresList ?: emptyList(),
            plantToxicParts = toxicPartsList,
            plantClimate = climateList,
            plantSeasonCares = seasonCaresList,
            plantImages = imagesList ?: emptyList(),
            plantWeedInfo = weedInfoList ?: emptyList(),
            plantHarvestCares = caresHarvestList ?: emptyList(),
            plantCareVideos = careVideosList,
            plantCaresOutdoor = caresOutdoorList ?: emptyList(),
            faqs = faqList ?: emptyList()
        )
    }
}
