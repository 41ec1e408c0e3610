/*
 * Subscribe handler that starts the view model's billing flow with the given context, then logs a
 * "pay" Subscribe tracking event and sends an Adjust event.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import androidx.compose.runtime.State
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement

internal class PayPurchaseClick(
    private val viewModel: PayViewModel,
    private val context: Context,
    private val uiState: State<PayUiState>,
    private val productId: String
) : () -> Unit {

    override fun invoke() {
        viewModel.startBillingFlow(context)
        MyPlantTrack.track(
            "pay",
            TrackElement.Subscribe,
            remark = "${uiState.value.chooseProductId};$productId"
        )
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
    }
}
