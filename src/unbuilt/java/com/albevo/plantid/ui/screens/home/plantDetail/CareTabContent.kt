/*
 * Renders the care tab as a composable lambda. When it is not skipped, it reads the plant detail
 * state, reuses or rebuilds a cached CareDetailSelectHandler, and passes both to CaresTab with
 * null server and product data.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState

class CareTabContent(
    private val appState: PlantIdAppState,
    private val careState: MutableState<CareDetailData?>,
    private val sheetState: MutableState<Boolean>,
    flags: Int,
    private val uiState: State<Any?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws ClassCastException if the state holds anything other than a
            // PlantDetailUiState.
            val value = uiState.value as PlantDetailUiState

            // The click handler is cached in the composition until either state changes
            val invalid = composer.changed(careState) or composer.changed(sheetState)
            var clickHandler = composer.rememberedValue()
            // Composer.Empty means the slot was never written, so the first composition always
            // builds the handler.
            if (invalid || clickHandler === Composer.Empty) {
                clickHandler = CareDetailSelectHandler(careState, sheetState)
                composer.updateRememberedValue(clickHandler)
            }

            // The cast is unchecked and relies on the remembered slot holding the handler stored
            // above.
            @Suppress("UNCHECKED_CAST")
            CaresTab(
                plantDetailUiState = value,
                plantServer = null,
                products = null,
                appState = appState,
                onProductClick = clickHandler as (CareDetailData) -> Unit,
                composer = composer,
                changed = 4104
            )
        }
    }
}
