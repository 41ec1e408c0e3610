/*
 * Test-only part of the Play Billing stand-in (no counterpart in the real library): the one way a
 * purchase flow ends paid, and the purchases so made, which the stand-in store then owns. Only a
 * test's own call of approveNextPurchase() does this; no setting, date or property does.
 */
package com.android.billingclient.api

object BillingTestControl {
    private var approveNext = false
    private val owned = mutableListOf<Pair<String, Purchase>>()

    /**
     * The next BillingClient.launchBillingFlow ends OK with one PURCHASED Purchase of the product it
     * was launched for (new purchaseToken and orderId, not acknowledged); queryPurchasesAsync lists
     * it from then on. Later flows are unpaid again unless approved again.
     */
    @Synchronized
    fun approveNextPurchase() {
        approveNext = true
    }

    /** Drops a pending approval and every purchase made. */
    @Synchronized
    fun reset() {
        approveNext = false
        owned.clear()
    }

    @Synchronized
    internal fun takeApproval(): Boolean = approveNext.also { approveNext = false }

    @Synchronized
    internal fun record(productType: String, purchase: Purchase) {
        owned += productType to purchase
    }

    @Synchronized
    internal fun owned(productType: String): MutableList<Purchase> =
        owned.filter { it.first == productType }.mapTo(mutableListOf()) { it.second }
}
