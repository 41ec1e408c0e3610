/*
 * Returns a callback that first records an Adjust event on each call and then opens the paywall
 * popup, tagged as coming from the diagnose result.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.PlantIdAppState

@Composable
internal fun DiagnoseResultOpenPaywall(appState: PlantIdAppState): () -> Unit = {

    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

    appState.navigateTo(
        route = "pay/popup?fromPage=diagnose_result"
    )

}
