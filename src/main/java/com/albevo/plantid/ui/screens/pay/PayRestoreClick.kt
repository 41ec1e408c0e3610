/*
 * Starts a subscription restore. The UI state switches to loading with a purchase in progress. The
 * billing client is then asked, asynchronously, for the owned subscriptions, and its answer goes
 * to the view model's purchase listener.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import com.android.billingclient.api.QueryPurchasesParams
import com.albevo.plantid.base.bill.BillingClientHelper
import com.albevo.plantid.base.track.MyPlantTrack
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.update

internal class PayRestoreClick(
    private val viewModel: PayViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel._uiState.update {
            it.copy(isLoading = true, purchasesState = ProPageState.BuyIng)
        }
        // Restoring re-queries the subscriptions already owned by the user.
        val client = BillingClientHelper.getBillingClient(context)
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            viewModel.purchasesResponseListener
        )
        // The restore tracking event is sent at once. It does not wait for the billing answer.
        val params = LinkedHashMap<String, String>()
        params["page_title"] = "vip_page"
        params["element_name"] = "restore"
        MyPlantTrack.track(params)
    }
}
