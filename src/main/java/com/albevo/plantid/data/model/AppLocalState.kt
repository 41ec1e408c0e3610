/*
 * Holds local app flags and the last added plant code, mapped to JSON by Moshi under the field
 * names given in each @Json annotation.
 */
package com.albevo.plantid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields missing from the JSON fall back to these defaults when parsed.
 */
@JsonClass(generateAdapter = true)
data class AppLocalState(
    @Json(name = "firstOpenCamera") // 标识第一次打开相机
    val firstOpenCamera: Boolean = true,

    @Json(name = "isFinishedGuidance") // 新手指导是否已显示
    val isFinishedGuidance: Boolean = false,


    @Json(name = "firstShowRetention")
    val firstShowRetention: Boolean = true,

    @Json(name = "firstOpenDiagnose") // 首次打开诊断
    val firstOpenDiagnose: Boolean = true,

    @Json(name = "firstOpenIndent")
    val firstOpenIndent: Boolean = true,

    @Json(name = "lastAddPlantCode")
    val lastAddPlantCode: String = ""
)
