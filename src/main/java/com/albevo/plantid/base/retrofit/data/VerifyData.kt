/*
 * Request body for purchase verification: transaction id, product id and a payment code that
 * defaults to 4.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyData(
    @Json(name = "transactionId")
    val transactionId: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "payment")
    val payment: Int = 4,
) : HttpEntity
