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
     * Pops back when the page was opened from another screen. Otherwise the first close of the
     * paywall shows the retention offer (which then goes on to the photo guide).
     */
    override fun invoke() {
        if (isBack) {
            appState.popBackStack()
        } else if (localState.value.firstShowRetention) {
            appState.navigateTo("retention")
        } else {
            appState.navigateTo("main_navigation")
        }
    }
}
