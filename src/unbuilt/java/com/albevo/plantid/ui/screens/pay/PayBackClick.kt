package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.MutableState
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.AppLocalState

internal class PayBackClick(
    private val isBack: Boolean,
    private val appState: PlantIdAppState,
    private val localState: MutableState<AppLocalState>
) : () -> Unit {

    /**
     * Pops back when the page was opened from another screen. Otherwise users without the paywall
     * flag go to the photo guide first.
     */
    override fun invoke() {
        if (isBack) {
            appState.popBackStack()
        } else if (!localState.value.paywallShown) {
            appState.navigateTo("guide/take_photo?showTipsSheet=false")
        } else {
            appState.navigateTo("main_navigation")
        }
    }
}
