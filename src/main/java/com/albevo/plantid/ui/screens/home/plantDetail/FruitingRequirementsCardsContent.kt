/*
 * Wraps a FruitingRequirementsCards call as a composable function object, so every invocation
 * draws the cards with the stored modifier, state and click callback.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FruitingRequirementsCardsContent(
    private val modifier: Modifier,
    private val state: PlantDetailUiState,
    private val onClick: (CareDetailData) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FruitingRequirementsCards(modifier, state, onClick)
    }
}
