/*
 * Shows the result of one plant identification: it loads the plant once for plantCode, then shows
 * one of four views based on shared state. Those views are a loading indicator, a full-screen
 * gallery, a saving screen while the plant is added to a space, or the detail content inside a
 * care bottom sheet. IdentificationViewModel supplies the plant and SpaceViewModel handles adding
 * it to a space, and a request-status listener on each one turns results into messages and puts
 * the status back to Init. Local states such as the gallery index, feedback flags, isVip, isTopMe
 * and the space sheet parameters are created here and handed to BottomSheetContent and
 * SpaceOperationFlow, which read and write them.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.ui.common.composables.CareDataBottomSheet
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.common.composables.scrollStateAndShowBackToolbar
import com.albevo.plantid.ui.screens.home.common.ComposableRequestStatusListener
import com.albevo.plantid.ui.screens.home.common.defaultOnFail
import com.albevo.plantid.ui.screens.home.common.defaultOnSuccess
import com.albevo.plantid.ui.screens.home.diagnose.treatment.SaveScreen
import com.albevo.plantid.ui.screens.home.plantDetail.GalleryPreviewDetail
import com.albevo.plantid.ui.screens.home.space.SpaceOperationFlow
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.theme.PageBackground
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * fromGuide goes both to the loader and to the content, while isSaved reaches the content as
 * isFromPreview.
 */
@Composable
fun IdentificationDetailScreenNew(
    fromGuide: Boolean,
    isSaved: Boolean,
    appState: PlantIdAppState?,
    plantCode: String,
    spaceViewModel: SpaceViewModel,
    viewModel: IdentificationViewModel
) {
    // This sits directly in the composable body, so it runs on every recomposition, not just once.
    appState?.enableScreenTrack()

    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this screen.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val spaceState = spaceViewModel.uiState.collectAsStateWithLifecycle()

    // rememberSaveable values survive configuration changes, while remember values such as isTopMe
    // reset when the activity is recreated.
    val isVip = rememberSaveable { mutableStateOf(false) }
    val isTopMe = remember { mutableStateOf(false) }
    // -1 means no image is open; any other value is the page the gallery starts on, so 2 opens the
    // third image.
    val selectedGalleryIndex = rememberSaveable { mutableStateOf(-1) }
    // Holds the space sheet parameters, which SpaceOperationFlow replaces through updateParams.
    val spaceSheetState = remember { mutableStateOf(SpaceOperationSheet()) }

    // Space requests show the default success message. onStatusChange writes requestStatus back to
    // Init so each result is handled from a reset state.
    ComposableRequestStatusListener(
        spaceState.value, onSuccess = { status, text ->
            defaultOnSuccess(status, text)
            // After success, return to the main navigation
            delay(1000)
            appState?.clearAndNavigate("main_navigation")
        }, onStatusChange = {
            spaceViewModel.mutableUiState.update { old ->
                old.copy(requestStatus = RequestStatusAndMessage.Init)
            }
        }, state = appState)

    // Identification requests react only to failure, so a successful load shows no message.
    ComposableRequestStatusListener(state.value, onFail = { status, text ->
        defaultOnFail(status, text)
    }, onStatusChange = {
        viewModel.mutableState.update { old ->
            old.copy(requestStatus = RequestStatusAndMessage.Init)
        }
    })

    // isScrollUp controls the back toolbar inside BottomSheetContent.
    val (scrollState, isScrollUp) = scrollStateAndShowBackToolbar()
    // This scope is tied to the composition and handed down, so work launched from callbacks is
    // cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    val showCareModal = remember { mutableStateOf(false) }

    val showFeedback = remember { mutableStateOf(false) }
    // Starts true: the feedback shows until five seconds after it was answered.
    val haveFeedbackShown = rememberSaveable { IdentificationDetailShowFeedbackInitializer() }

    // Hide the feedback prompt five seconds after it has been shown
    LaunchedEffect(showFeedback.value) {
        // The effect restarts whenever showFeedback changes. If it turns false before five seconds
        // pass, the pending delay is cancelled and haveFeedbackShown stays as it was; for example,
        // true at 0 s and false at 3 s means no update.
        if (showFeedback.value) {
            delay(5000)
            haveFeedbackShown.value = false
        }
    }

    // Keyed on Unit, the load runs once each time the screen enters composition, not on
    // recomposition, and passing this scope cancels it if the screen is left mid-load.
    LaunchedEffect(Unit) {
        loadIdentificationDetail(
            scope = this,
            plantCode = plantCode,
            isFromGuide = fromGuide,
            viewModel = viewModel,
            viewState = state,
            isLoggedIn = isVip,
            isPremium = isTopMe
        )
    }

    // Nothing else is composed while loading, so the gallery and space flow cannot open.
    if (state.value.isLoading) {
        Loading()
    } else {
        // Show gallery preview if index is set and is not -1
        if (selectedGalleryIndex.value != -1) {
            // A missing plant gives an empty image list rather than null.
            val images = state.value.plant?.plantImages ?: emptyList()
            GalleryPreviewDetail(
                appState = appState!!,
                initialPage = selectedGalleryIndex.value,
                painters = images,
                onClose = { selectedGalleryIndex.value = -1 }
            )
        } else {
            // Show adding to space screen
            if (spaceState.value.isAdding) {
                // While isAdding is true, SaveScreen replaces the detail content, and
                // SpaceOperationFlow below stays composed in both branches.
                SaveScreen()
            } else {
                Box(
                    Modifier.background(PageBackground, RectangleShape)
                ) {
                    // Careing modal
                    CareDataBottomSheet(appState = appState!!) { isOpen, detailState ->
                        BottomSheetContent(
                            isScrollUp = isScrollUp,
                            isCaringModalShow = isOpen,
                            careDetailState = detailState,
                            identificationDetailState = state,
                            fromGuide = fromGuide,
                            isFromPreview = isSaved,
                            appState = appState,
                            scrollState = scrollState,
                            showFeedback = showFeedback,
                            selectedGalleryIndex = selectedGalleryIndex,
                            isVip = isVip,
                            isTopMe = isTopMe,
                            haveFeedbackShown = haveFeedbackShown,
                            coroutineScope = coroutineScope,
                            spaceSheetState = spaceSheetState
                        )
                    }
                }
            }

            // Space Operation Flow
            SpaceOperationFlow(
                plantIdAppState = appState!!,
                sheetParams = spaceSheetState.value,
                viewModel = spaceViewModel,
                updateParams = { spaceSheetState.value = it }
            )
        }
    }
}
