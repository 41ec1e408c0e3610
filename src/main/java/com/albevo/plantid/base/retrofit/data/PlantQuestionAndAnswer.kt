package com.albevo.plantid.base.retrofit.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 问题和回答
@JsonClass(generateAdapter = true)
data class PlantQuestionAndAnswer(
    @Json(name = "plant_id")
    @SerializedName("plant_id")
    val plantId: Int,

    @Json(name = "question")
    @SerializedName("question")
    val question: String,

    @Json(name = "answer")
    @SerializedName("answer")
    val answer: String,

    @Json(name = "id")
    @SerializedName("id")
    val id: Int,
) : HttpEntity
