package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 植物检索
 */
@JsonClass(generateAdapter = true)
data class SearchPlantResponse(
    @param:Json(name = "id") val id: Long,
    @param:Json(name = "image") val image: String,
    @param:Json(name = "latinName") val latinName: String,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "plantCode") val plantCode: String,
    /**
     * 点击次数
     */
    @param:Json(name = "clickCount") val clickCount: Int = 0,
):HttpEntity
