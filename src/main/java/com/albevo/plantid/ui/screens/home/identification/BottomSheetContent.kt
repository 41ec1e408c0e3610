package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The identification detail page inside the care sheet's host: the top bar (title once scrolled,
 * back) over the scrolling body. A care card stores its detail in careDetailState and opens the
 * sheet through isCaringModalShow; "Save plants" fills spaceSheetState for the space chooser;
 * selectedGalleryIndex opens the gallery preview; the feedback shows while haveFeedbackShown is
 * true and turns to thanks once showFeedback is set by a like or a dislike.
 */
@Composable
internal fun BottomSheetContent(
    isScrollUp: Boolean,
    isCaringModalShow: MutableState<Boolean>,
    careDetailState: MutableState<CareDetailData>,
    identificationDetailState: State<IdentificationViewState>,
    fromGuide: Boolean,
    isFromPreview: Boolean,
    appState: PlantIdAppState,
    scrollState: ScrollState,
    showFeedback: MutableState<Boolean>,
    selectedGalleryIndex: MutableState<Int>,
    isVip: MutableState<Boolean>,
    isTopMe: MutableState<Boolean>,
    haveFeedbackShown: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    spaceSheetState: MutableState<SpaceOperationSheet>,
) {
    IdentificationDetailToolbarLambda(
        isToolbarVisible = isScrollUp,
        isFromGuide = fromGuide,
        viewState = identificationDetailState,
        appState = appState,
        scrollState = scrollState,
        selectedGalleryIndex = selectedGalleryIndex,
        feedbackGiven = showFeedback,
        showFeedbackState = haveFeedbackShown,
        coroutineScope = coroutineScope,
        selectedSheet = spaceSheetState
    ).invoke(isCaringModalShow, careDetailState)
}
