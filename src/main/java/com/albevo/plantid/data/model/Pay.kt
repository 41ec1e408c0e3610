/*
 * Describes one purchase option, with price and period held as strings plus three boolean flags.
 */
package com.albevo.plantid.data.model

data class Pay(
    val id:Int,
    val name: String,
    val price: String,
    val period: String,
    val isBestOffer: Boolean,
    val isFreeTrial: Boolean,
    val isOnePayment: Boolean,
    val productId: String
)
