/*
 * Collects the text for the identified plant's general information section and passes it to
 * generalInformation with a fixed height of 15. Each missing piece, including a missing plant,
 * becomes an empty string.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.albevo.plantid.base.retrofit.data.CareType

class GeneralInfoSection(
    private val viewState: State<IdentificationViewState>,
) {
    @Composable
    operator fun invoke(modifiers: Modifier) {
        val plant = viewState.value.plant
        val description = plant?.plantDetail?.generalInformation.orEmpty()
        // Only the first care whose type matches the key is used, so any later duplicates are
        // ignored.
        val propagation = plant?.plantCares?.firstOrNull { it.type == CareType.Propagation.key }?.description.orEmpty()
        val funFact = plant?.plantCares?.firstOrNull { it.type == CareType.FunFact.key }?.description.orEmpty()

        generalInformation(
            modifier = modifiers,
            height = 15f,
            description = description,
            propagation = propagation,
            funFact = funFact,
        )
    }
}
