/*
 * Handles the result of a purchase query used for restoring. On OK it keeps only purchases not yet
 * acknowledged and hands them to the view model inside its coroutine scope. If none remain, it
 * reports RestoreError instead. A cancellation or any other failure clears loading and sets Cancel
 * or a BuyError with an empty message.
 */
package com.albevo.plantid.ui.screens.pay

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestorePurchasesListener(val viewModel: PayViewModel) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("xaxa", "=====purchases:${purchases.joinToString(transform = { it.toString() })}")
                // Acknowledged purchases are dropped, so a list holding only acknowledged
                // purchases takes the RestoreError branch, the same as an empty list.
                val pendingPurchases = purchases.filter { !it.isAcknowledged }
                if (pendingPurchases.isEmpty()) {
                    viewModel._uiState.update {
                        // RestoreError() takes its default message, "No subscription to restore".
                        it.copy(isLoading = false, purchasesState = ProPageState.RestoreError())
                    }
                } else {
                    // Launching in viewModelScope ties the handling to the view model's lifetime,
                    // so it is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.handlePurchases(pendingPurchases)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel._uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.Cancel)
                }
            }

            else -> {
                viewModel._uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.BuyError(""))
                }
            }
        }
    }
}
