package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

/**
 * EN: Scan request body using Moshi generated adapter. KR: Moshi 자동 생성 어댑터를 사용하는 스캔 요청 바디. ZH: 使用 Moshi 自动生成适配器的扫描请求体。
 **/
@JsonClass(generateAdapter = true)
data class ScanBody(
    /** EN: Scan content. KR: 스캔 내용. ZH: 扫描内容。 **/
    val content: String,
    /** EN: Scan type identifier. KR: 스캔 타입 식별자. ZH: 扫描类型标识。 **/
    val type: Int
) : HttpEntity
