/*
 * Calls FrontTapToIdentify again with the stored region state, pressed state, app state and
 * identify callback, passing the composer through. The incoming Int is ignored, and the stored
 * flags get their lowest bit set before updateChangedFlags, so 0 is passed on as 1.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.graphics.Region

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import com.albevo.plantid.PlantIdAppState

internal class TapToIdentifyRecompose(
    private val regionState: MutableState<Region>,
    private val pressedState: MutableState<Boolean>,
    private val appState: PlantIdAppState,
    private val onIdentify: () -> Unit,
    private val flags: Int
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        FrontTapToIdentify(regionState, pressedState, appState, onIdentify, p1, updateChangedFlags(flags or 1))
    }
}
