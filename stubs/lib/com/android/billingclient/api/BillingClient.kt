/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1), which needs the Play
 * Store app on a device. It connects at once, describes any product asked for (prices from its own
 * table, see ProductDetails), and answers unpaid, as a device without a store does: a purchase
 * flow ends BILLING_UNAVAILABLE with no purchase and nothing is owned. Only a test's call of
 * BillingTestControl.approveNextPurchase() makes the next purchase flow end paid. Callbacks
 * arrive on the main thread, as in the real one.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import kotlin.random.Random

class BillingClient private constructor(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener?,
) {
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var connected = false

    val isReady: Boolean get() = connected

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        // This stub never calls onBillingServiceDisconnected, while the real client calls it when
        // it loses the store's service.
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val code = if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
        val details = if (connected) {
            params.productList.mapTo(mutableListOf()) { ProductDetails.forId(it.productId, it.productType) }
        } else mutableListOf()
        main.post { listener.onProductDetailsResponse(result(code), details) }
    }

    /** Returns OK once the flow is shown; its outcome goes to the PurchasesUpdatedListener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.")
        // The activity and the offer token go unused here; the real library opens its purchase
        // screen over the given activity.
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return result(BillingResponseCode.DEVELOPER_ERROR, "No product details were set.")
        val purchase = if (BillingTestControl.takeApproval()) newPurchase(details, params) else null
        if (purchase != null) BillingTestControl.record(details.productType, purchase)
        main.post {
            if (purchase != null) {
                purchasesUpdatedListener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                purchasesUpdatedListener?.onPurchasesUpdated(
                    result(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device: the purchase was not paid."), null
                )
            }
        }
        return result(BillingResponseCode.OK)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val code = if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
        val owned = if (connected) BillingTestControl.owned(params.productType) else mutableListOf()
        main.post { listener.onQueryPurchasesResponse(result(code), owned) }
    }

    private fun newPurchase(details: ProductDetails, params: BillingFlowParams): Purchase {
        val r = Random.Default
        val json = JSONObject()
            .put("orderId", "GPA.%04d-%04d-%04d-%05d".format(r.nextInt(10000), r.nextInt(10000), r.nextInt(10000), r.nextInt(100000)))
            .put("packageName", context.packageName)
            .put("productId", details.productId)
            .put("productIds", JSONArray(listOf(details.productId)))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", Purchase.PurchaseState.PURCHASED)
            .put("purchaseToken", "token." + UUID.randomUUID().toString().replace("-", ""))
            .put("obfuscatedAccountId", params.obfuscatedAccountId)
            .put("quantity", 1)
            .put("autoRenewing", details.productType == ProductType.SUBS)
            .put("acknowledged", false)
        // The signature is empty here, while purchases from the real store carry Google Play's
        // signature of this JSON.
        return Purchase(json.toString(), "")
    }

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        // This stub ignores the argument. The real builder keeps it, and its build() throws when
        // pending purchases were never enabled, a check this build() lacks.
        fun enablePendingPurchases(params: PendingPurchasesParams) = apply { }
        fun build() = BillingClient(context.applicationContext ?: context, listener)
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
