/*
 * Wraps a single required date string for JSON serialization.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MoonTipsRequest(val date: String): HttpEntity
