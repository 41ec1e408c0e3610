/*
 * Renders the description tab as a composable lambda. When it is not skipped, it reads the UI
 * state and the selected index, then takes two setters from consecutive remembered slots. It
 * rebuilds each setter only when its backing state has changed or its slot is empty: a
 * SelectedIndexSetter over progressState and a SliderValueSetter over ratingState. DescriptionTab
 * receives both setters along with the other states and a change mask built from flags.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState

class DetailContentSlot(
    private val sliderState: MutableState<Int>,
    private val detailState: MutableState<CareDetailData?>,
    private val appState: PlantIdAppState,
    private val progressState: MutableState<Int>,
    private val ratingState: MutableState<Int>,
    private val flags: Int,
    private val uiState: State<PlantDetailUiState>,
) : Function2<Composer, Int, Unit> {

    /**
     * This function accepts a Composer as the first parameter.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.skipping) {
            val plantDetailUiState = uiState.value
            val selectedIndex = progressState.value

            // Setters are cached in the composition and recreated only when their state changes
            val selectedIndexInvalid = composer.changed(progressState)
            var selectedIndexSetter = composer.rememberedValue()
            if (selectedIndexInvalid || selectedIndexSetter === Composer.Empty) {
                selectedIndexSetter = SelectedIndexSetter(progressState)
                composer.updateRememberedValue(selectedIndexSetter)
            }

            val sliderValueInvalid = composer.changed(ratingState)
            // Each rememberedValue call reads the next slot, so these two lookups must stay in
            // this order to find the same setters on recomposition.
            var sliderValueSetter = composer.rememberedValue()
            if (sliderValueInvalid || sliderValueSetter === Composer.Empty) {
                sliderValueSetter = SliderValueSetter(ratingState)
                composer.updateRememberedValue(sliderValueSetter)
            }

            @Suppress("UNCHECKED_CAST")
            DescriptionTab(
                plantDetailUiState = plantDetailUiState,
                sliderState = sliderState,
                detailState = detailState,
                appState = appState,
                selectedIndex = selectedIndex,
                setSelectedIndex = selectedIndexSetter as (Int) -> Unit,
                setSliderValue = sliderValueSetter as (Int) -> Unit,
                composer = composer,
                changed = (flags and 112) or 4104 or (flags shl 6 and 896)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
