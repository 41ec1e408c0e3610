/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1), which needs the Play
 * Store app on a device: a product as the store describes it. The stand-in prices products from
 * its own table (see [forId]): one base-plan offer with one recurring pricing phase.
 */
package com.android.billingclient.api

import java.util.Locale

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    /** Null for one-time products, as in the real library. */
    val subscriptionOfferDetails: MutableList<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: MutableList<String>,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: MutableList<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        /** ISO 8601 period, e.g. P1W, P1M, P1Y. */
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int,
    )

    override fun toString() = "ProductDetails{productId='$productId', productType='$productType', " +
        "name='$name', price=${subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice}}"

    internal companion object {
        /** Id keyword -> plan name, billing period, USD price in micros. The first keyword found wins. */
        private val PRICES = listOf(
            Triple("week", "Weekly", "P1W" to 4_990_000L),
            Triple("month", "Monthly", "P1M" to 9_990_000L),
            Triple("quarter", "Quarterly", "P3M" to 24_990_000L),
            Triple("yearly_offer", "Yearly", "P1Y" to 14_990_000L),
            Triple("year", "Yearly", "P1Y" to 29_990_000L),
            Triple("annual", "Yearly", "P1Y" to 29_990_000L),
        )
        /** Price of an id that names no period. */
        private val DEFAULT = Triple("", "Premium", "P1M" to 9_990_000L)
        private const val INFINITE_RECURRING = 1
        private const val FINITE_RECURRING = 2

        fun forId(productId: String, productType: String): ProductDetails {
            val (_, plan, price) = PRICES.firstOrNull { productId.lowercase(Locale.US).contains(it.first) } ?: DEFAULT
            val (period, micros) = price
            val offers = if (productType == BillingClient.ProductType.SUBS) {
                val base = PricingPhase(
                    String.format(Locale.US, "$%.2f", micros / 1_000_000.0), micros, "USD", period, 0, INFINITE_RECURRING
                )
                val basePlanId = "$productId-base"
                val offers = mutableListOf(
                    SubscriptionOfferDetails(
                        basePlanId, null, "offer-token:$basePlanId", mutableListOf(), PricingPhases(mutableListOf(base))
                    )
                )
                // An id naming a trial also has a free-trial offer (three free days, then the base
                // price), listed before the base plan.
                if ("trial" in productId.lowercase(Locale.US)) {
                    val free = PricingPhase("Free", 0L, "USD", "P3D", 1, FINITE_RECURRING)
                    offers.add(
                        0, SubscriptionOfferDetails(
                            basePlanId, "free-trial", "offer-token:$basePlanId:free-trial", mutableListOf("free-trial"),
                            PricingPhases(mutableListOf(free, base))
                        )
                    )
                }
                offers
            } else null
            return ProductDetails(productId, productType, "$plan Pro", "$plan Pro (Plant ID)", "$plan Pro", offers)
        }
    }
}
