/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1), which needs the Play
 * Store app on a device: a purchase, read from its JSON as the real class is. The stand-in's own
 * JSON carries purchaseState as a Purchase.PurchaseState value.
 */
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val products: MutableList<String>
        get() = json.optJSONArray("productIds")?.let { ids -> MutableList(ids.length()) { ids.getString(it) } }
            ?: mutableListOf()
    val purchaseToken: String get() = json.optString("purchaseToken")
    val orderId: String? get() = json.optString("orderId").ifEmpty { null }
    val packageName: String get() = json.optString("packageName")
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val purchaseState: Int get() = json.optInt("purchaseState", PurchaseState.PURCHASED)
    val quantity: Int get() = json.optInt("quantity", 1)
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")
    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")

    override fun toString() = "Purchase. Json: $originalJson"

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
