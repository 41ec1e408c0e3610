/*
 * Draws the paywall's close icon button. A tap runs a PayBackClick that holds the same back flag,
 * app state and local state, so the button pops back, opens the retention offer or goes to main
 * navigation.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.AppLocalState

internal class PayBackButton(
    private val isBack: Boolean,
    private val appState: PlantIdAppState,
    private val localState: MutableState<AppLocalState>
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = PayBackClick(isBack, appState, localState)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
