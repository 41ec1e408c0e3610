/*
 * Describes one product entry with discount, price, duration and naming fields, each falling back
 * to false, zero or an empty string when its key is missing.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because price has ignore = true, Moshi neither reads nor writes it, so parsed objects always
 * keep its default empty string; isSelect is read and written normally.
 */
@JsonClass(generateAdapter = true)
public data class ProductResponse(
    @Json(name = "discount")
    public val discount: Boolean = false,
    @Json(name = "discountDesc")
    public val discountDesc: String = "",
    @Json(name = "discountPrice")
    public val discountPrice: Double = 0.0,
    @Json(name = "duration")
    public val duration: String = "",
    @Json(name = "id")
    public val id: String = "",
    @Json(name = "name")
    public val name: String = "",
    @Json(name = "originalPrice")
    public val originalPrice: Double = 0.0,
    @Json(name = "priceDescription")
    public val priceDescription: String = "",
    @Json(name = "unit")
    public val unit: String = "",
    @Json(name = "isSelect", ignore = false)
    public val isSelect: Boolean = false,
    @Json(name = "price", ignore = true)
    public val price: String? = "",
) : HttpEntity
