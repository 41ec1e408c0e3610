/*
 * Takes a plant name from the view state, shows it as the top bar title, and composes the detail
 * body inside that bar. Most state handles are fixed at construction, while the care sheet flag
 * and data come in on each invocation and are passed to the body. The body therefore reads and
 * writes the same states its owner holds. Back handling is registered inside the bar content,
 * after the body.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.PlantIdAppState
import com.myplant.identifier.R
import com.albevo.plantid.ui.common.composables.WrapTopBar
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import kotlinx.coroutines.CoroutineScope

/**
 * Composes the identification detail top bar and its body. Toolbar back and system back both go
 * through IdentificationBackAction: from the guide (the example plant) to main_navigation,
 * otherwise one step back.
 */
internal class IdentificationDetailToolbarLambda(
    private val isToolbarVisible: Boolean,
    private val isFromGuide: Boolean,
    private val viewState: State<IdentificationViewState>,
    private val appState: PlantIdAppState,
    private val scrollState: ScrollState,
    private val selectedGalleryIndex: MutableState<Int>,
    private val feedbackGiven: MutableState<Boolean>,
    private val showFeedbackState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val selectedSheet: MutableState<SpaceOperationSheet>
) {
    /**
     * Reads viewState.value during composition, so a change to the view state recomposes this call
     * and refreshes the title.
     */
    @Composable
    operator fun invoke(
        bottomSheetState: MutableState<Boolean>,
        bottomSheetData: MutableState<CareDetailData>
    ) {
        // The name falls back to an empty title when plant, plantDetail or name is null.
        val plantName = viewState.value.plant?.plantDetail?.name.orEmpty()
        // Created on every composition, not remembered.
        val titleState = mutableStateOf(plantName)

        // The toolbar back and the BackHandler each get their own IdentificationBackAction with
        // identical arguments, so both act the same way. isToolbarVisible drives both the bar's
        // back button and the body's showBackButton.
        WrapTopBar(
            showBackToolbar = isToolbarVisible,
            label = titleState,
            onClick = IdentificationBackAction(isFromGuide, false, appState)
        ) {
            // The care cards of the body open the care sheet through bottomSheetState and
            // bottomSheetData.
            IdentificationDetailContent(
                scrollState = scrollState,
                appState = appState,
                viewState = viewState,
                feedbackGiven = feedbackGiven,
                galleryState = selectedGalleryIndex,
                careSelection = bottomSheetState,
                careTypeState = bottomSheetData,
                showFeedback = showFeedbackState,
                showBackButton = isToolbarVisible,
                coroutineScope = coroutineScope,
                identifyMode = isFromGuide,
                spaceSheetState = selectedSheet
            ).invoke()

            // Always enabled, so it takes every system back press while composed.
            BackHandler(enabled = true, onBack = IdentificationBackAction(isFromGuide, false, appState))
        }
    }
}
