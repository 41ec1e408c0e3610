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
     * Only logs the update; the listener changes no state in this object.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, newPurchases ->
        Log.e("BillingClientHelper", "onPurchasesUpdated purchases:[${newPurchases?.size}] billingResult:[${billingResult}]")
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
