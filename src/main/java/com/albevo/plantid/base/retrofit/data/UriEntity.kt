package com.albevo.plantid.base.retrofit.data

import android.net.Uri
import com.squareup.moshi.JsonClass

/**
 * 携带 Uri 及其类型的实体
 */
@JsonClass(generateAdapter = true)
data class UriEntity(
    val uri: Uri?,
    val type: Int,
) : HttpEntity
