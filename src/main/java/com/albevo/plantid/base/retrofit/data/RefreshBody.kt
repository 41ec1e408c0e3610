/*
 * Holds a single refreshToken string, with its Moshi JSON adapter generated.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshBody(
    val refreshToken:String
): HttpEntity
