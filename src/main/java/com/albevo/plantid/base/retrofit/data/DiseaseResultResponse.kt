/*
 * Carries one diagnosis result read from JSON and maps it to the app's Diagnose model in
 * toDiagnose. Missing detail fields become empty strings or lists. Prevention text is split into
 * lines. Symptoms are parsed from an embedded JSON array string with Moshi, and seasonal care from
 * an embedded JSON object string with Gson.
 */
package com.albevo.plantid.base.retrofit.data

import com.google.gson.Gson
import com.albevo.plantid.data.model.Diagnose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@JsonClass(generateAdapter = true)
data class DiseaseResultResponse(
    @Json(name = "diagnosticType") val diagnosticType: Int,
    @Json(name = "plantCode") val plantCode: String = "",
    @Json(name = "plantId") val plantId: Long = 0,
    @Json(name = "detail") val detail: DiseaseResultDetailResponse? = null,
    @Json(name = "imageArray") val imageArray: List<String> = emptyList(),
    val id: Long,
    val taskId: String = "",
    @Json(name = "createdAt") val createdAt: String = ""
) : HttpEntity {
    fun toDiagnose(): Diagnose {
        // When detail is null, seasonCares is parsed from "{}", so it gets an object built from an
        // empty JSON object rather than null.
        return Diagnose(
            id = id,
            name = detail?.diagnostic ?: "",
            desc = detail?.diagnosticDesc ?: "",
            images = imageArray,
            intro = detail?.intro ?: "",
            solutions = detail?.solutions ?: "",
            prevention = detail?.prevention?.takeIf {
                // An empty prevention string yields an empty list rather than a list holding one
                // empty string, while "a\nb" gives ["a", "b"].
                it != ""
            }?.split("\n") ?: emptyList(),
            plantCode = plantCode,
            // symptoms arrive as a JSON array string; only their names are kept
            symptoms = if (detail != null) {
                val list = Types.newParameterizedType(
                    MutableList::class.java, DiseaseResultSymptoms::class.java
                )
                // A new Moshi instance and symptom list adapter are built on every call.
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MutableList<DiseaseResultSymptoms>?> =
                    moshi.adapter(list)
                adapter.fromJson(detail.symptoms)?.map { symptoms -> symptoms.name }
            } else {
                emptyList()
            },
            seasonCares = Gson().fromJson(
                detail?.seasonCares ?: "{}",
                PlantSeasonCare::class.java
            ),
            plantId = plantId,
            diagnosticType = diagnosticType,
            taskId = taskId,
            createdAt = createdAt,
            water = detail?.water ?: ""
        )
    }
}
