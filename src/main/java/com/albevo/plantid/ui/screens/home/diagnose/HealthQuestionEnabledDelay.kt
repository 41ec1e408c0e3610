/*
 * Hides the add-plant nudge five seconds after enabled becomes true.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

@Composable
internal fun HealthQuestionEnabledDelay(
    enabled: MutableState<Boolean>,
    nudgeAddPlantVisible: MutableState<Boolean>
) {

    // The effect is keyed on enabled.value, so turning it false within the five seconds cancels
    // the wait and the nudge stays visible.
    LaunchedEffect(
        key1 = enabled.value
    ) {

        if (enabled.value) {

            delay(5000)

            nudgeAddPlantVisible.value = false

        }

    }

}
