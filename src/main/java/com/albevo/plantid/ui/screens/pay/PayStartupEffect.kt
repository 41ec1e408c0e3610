/*
 * Runs when the paywall starts. It loads the products, reads the saved local state and publishes
 * it into localState, where PayBackClick reads it. It then tracks the exposure.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import androidx.compose.runtime.MutableState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.screens.user.UserDataHelper
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

internal class PayStartupEffect(
    private val viewModel: PayViewModel,
    private val context: Context,
    private val localState: MutableState<AppLocalState>,
    private val source: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProducts(context)
        val state = UserDataHelper.loadAppLocalState(scope)
        localState.value = state
        // The first paywall exposure is reported once and then remembered.
        if (state.firstShowRetention) {
            MyPlantTrack.trackElementEvent("paywall", TrackElement.Show, source = source)
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
            // Only the stored copy is cleared. localState still holds firstShowRetention true, so
            // a close during this visit still routes to retention. The next start reads false.
            UserDataHelper.saveAppLocalState(scope, state.copy(firstShowRetention = false))
        }
        // The VIP page exposure is tracked on every start, unlike the one-time paywall show event
        // above.
        val params = LinkedHashMap<String, String>()
        params["element_name"] = "vip_page_exposure"
        MyPlantTrack.track(params)
    }
}
