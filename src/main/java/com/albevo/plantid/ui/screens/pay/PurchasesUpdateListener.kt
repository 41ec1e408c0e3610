/*
 * Receives Play Billing purchase updates and routes them. A successful result with purchases goes
 * to the view model's handlePurchases. A cancellation or any other outcome clears loading and
 * writes a Cancel or BuyError state straight into the view model's shared _uiState flow.
 */
package com.albevo.plantid.ui.screens.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import kotlinx.coroutines.flow.update

class PurchasesUpdateListener(val viewModel: PayViewModel) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            // An OK code with a null purchase list fails this check, skips the cancel branch and
            // is reported as "Payment Fail".
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                viewModel.handlePurchases(purchases)
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Cancel
                viewModel._uiState.update {
                    // update applies copy atomically, so fields other than isLoading and
                    // purchasesState keep their current values.
                    it.copy(isLoading = false, purchasesState = ProPageState.Cancel)
                }
            }
            else -> {
                // Buy error
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        purchasesState = ProPageState.BuyError("Payment Fail")
                    )
                }
            }
        }
    }
}
