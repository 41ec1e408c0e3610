/*
 * Back handler: if either origin flag is set, it pops up and navigates to the main navigation
 * route; otherwise it navigates up one step. A null app state makes either path do nothing.
 */
package com.albevo.plantid.ui.screens.home.identification

import android.util.Log
import com.albevo.plantid.PlantIdAppState

class IdentificationBackAction(
    private val isFromGuide: Boolean,
    private val isFromMain: Boolean,
    private val appState: PlantIdAppState?,
) : (() -> Unit) {
    override fun invoke() {
        Log.d("test_debug", "IdentificationDetailScreenNew: isFromGuide $isFromGuide")
        if (isFromGuide || isFromMain) {
            appState?.popUpAndNavigate("main_navigation")
        } else {
            appState?.navigateUp()
        }
    }
}
