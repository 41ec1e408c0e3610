/*
 * Scan request pairing content text with an integer type, sent as JSON.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanRequest(
    val content: String,
    val type: Int
) : HttpEntity
