package com.albevo.plantid.base.bill

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

object BillingClientHelper {

    private val purchases = mutableListOf<Purchase>()
    /**
     * Receives the purchase results; one paywall is open at a time, so the last one added wins.
     */
    @Volatile
    private var externalListener: PurchasesUpdatedListener? = null

    /**
     * Logs the update and hands it to the listener added by the open paywall.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, newPurchases ->
        Log.e("BillingClientHelper", "onPurchasesUpdated purchases:[${newPurchases?.size}] billingResult:[${billingResult}]")
        externalListener?.onPurchasesUpdated(billingResult, newPurchases)
    }

    fun addPurchaseListener(listener: PurchasesUpdatedListener) {
        externalListener = listener
    }
    private lateinit var billingClient: BillingClient

    // Created lazily on first use
    fun getBillingClient(context: Context): BillingClient {
        // Only the first call builds the client; contexts passed on later calls are ignored.
        if (!::billingClient.isInitialized) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()
        }
        return billingClient
    }


}
