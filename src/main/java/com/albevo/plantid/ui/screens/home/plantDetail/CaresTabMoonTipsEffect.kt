/*
 * Starts a moon tips fetch only when none are loaded yet. The current state is checked first. If
 * moonTips is null, the state is rebuilt with true and the view model is asked to fetch data.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.galviren.caldiet.utils.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class CaresTabMoonTipsEffect(
    private val moonTipsViewModel: MoonTipsViewModel
) {
    suspend operator fun invoke() {
        // Using updateAndGet with the identity lambda only reads the current value and leaves the
        // state unchanged.
        val uiState = moonTipsViewModel.mutableUiState.updateAndGet { it }
        if (uiState.moonTips == null) {
            moonTipsViewModel.mutableUiState.update { MoonTipsUiState(true, it.moonTips) }
            moonTipsViewModel.launch(
                tryBlock = {
                    moonTipsViewModel.getData()
                },
                catchBlock = {

                }
            )
        }
    }
}
