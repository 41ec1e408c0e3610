/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1), which needs the Play
 * Store app on a device: the result every call reports.
 */
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""
        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }
        fun setDebugMessage(debugMessage: String) = apply { this.debugMessage = debugMessage }
        fun build() = BillingResult(responseCode, debugMessage)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
