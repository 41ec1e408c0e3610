package com.albevo.plantid.base.retrofit.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Moshi and Gson annotations name the same snake_case keys, so both serializers share one
 * format. No property has a default, so all five keys are required.
 */
@JsonClass(generateAdapter = true)
data class Repot(
    /** EN: Care type. KR: 관리 타입. ZH: 养护类型。 **/
    @Json(name = "care_type") @SerializedName(value = "care_type") val careType: String,
    /** EN: Preview URL. KR: 미리보기 URL. ZH: 预览 URL。 **/
    @Json(name = "preview_url") @SerializedName(value = "preview_url") val previewUrl: String,
    /** EN: Subtitle text. KR: 부제목 텍스트. ZH: 副标题文本。 **/
    @Json(name = "subtitle") @SerializedName(value = "subtitle") val subtitle: String,
    /** EN: Title text. KR: 제목 텍스트. ZH: 标题文本。 **/
    @Json(name = "title") @SerializedName(value = "title") val title: String,
    /** EN: URL. KR: URL. ZH: URL。 **/
    @Json(name = "url") @SerializedName(value = "url") val url: String
) : HttpEntity
