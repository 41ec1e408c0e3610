/*
 * Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx
 * 7.1.1), which go with the billing stand-in: the suspend form of the product details query.
 */
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (continuation.isActive) continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }
