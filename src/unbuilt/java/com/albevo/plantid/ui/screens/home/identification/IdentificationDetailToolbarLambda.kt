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
import kotlinx.coroutines.internal.ContextScope

/**
 * Composes the identification detail top bar and its body. Toolbar back and system back both go
 * through internalDetailBackHandle with the VIP and saved flags captured when this instance was
 * built.
 */
internal class IdentificationDetailToolbarLambda(
    private val isToolbarVisible: Boolean,
    private val toolbarSheetState: MutableState<Any?>,
    private val viewState: State<IdentificationViewState>,
    private val isVipUser: Boolean,
    private val isSaved: Boolean,
    private val appState: PlantIdAppState,
    private val scrollState: ScrollState,
    private val galleryIndexState: MutableState<Int>,
    private val selectedGalleryIndex: MutableState<Int>,
    private val isVipState: MutableState<Boolean>,
    private val showFeedbackState: MutableState<Boolean>,
    private val isPlantDetailLoaded: MutableState<Boolean>,
    private val coroutineScope: ContextScope,
    private val selectedSheet: MutableState<SpaceOperationSheet?>
) {
    @Composable
    operator fun invoke(
        bottomSheetState: MutableState<Any?>,
        bottomSheetData: MutableState<Any?>
    ) {
        // A missing plant or plant detail gives an empty title instead of null.
        val plantName = viewState.value.plant?.plantDetail?.name.orEmpty()
        // Created on every composition, not remembered.
        val titleState = mutableStateOf(plantName)

        // onBack passes on the bar's two flags unchanged; isVipUser, isSaved and appState are read
        // from the constructor vals, not from viewState.
        WrapTopBar(
            isToolbar = isToolbarVisible,
            topBarText = titleState,
            onBack = { shouldAddToSpace, shouldDismiss ->
                internalDetailBackHandle(
                    shouldAddToSpace,
                    shouldDismiss,
                    isVipUser,
                    isSaved,
                    appState
                )
            },
            whenPluginClickListener = remember(toolbarSheetState) {
                { value ->
                    toolbarSheetState.value = value
                }
            }
        ) { contentModifier ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .scrollable(
                        state = scrollState,
                        orientation = Orientation.Vertical
                    )
            ) {
                // When everything failed, the grey error layout replaces the result; the title
                // block is still drawn below the message.
                if (viewState.value.isAllError) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF1F1F1)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            modifier = Modifier.size(152.dp),
                            painter = painterResource(id = R.drawable.image_id_detail_errors),
                            contentDescription = "icon",
                            tint = Color(0xFFC0C0C0)
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        androidx.compose.material3.Text(
                            text = "This image can’t be identified. Try taking a clearer photo again.",
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            color = Color(0xFF9E9E9E),
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // plantDetail is forced to null and the image hidden even if imageBytes is
                        // set, but its plugin click still opens the upload dialog.
                        IdentificationTitle(
                            imageBytes = viewState.value.imageBytes,
                            plantDetail = null,
                            showImage = false,
                            onPluginClick = remember(toolbarSheetState) {
                                {
                                    // Because remember is keyed on toolbarSheetState, the same
                                    // lambda is kept across recompositions until that state object
                                    // changes.
                                    toolbarSheetState.value = UploadImageAlertDialog()
                                }
                            }
                        )
                    }
                } else {
                    IdentificationTitle(
                        imageBytes = viewState.value.imageBytes,
                        plantDetail = viewState.value.plant?.plantDetail,
                        foodInsightResult = viewState.value.foodInsightResult,
                        onPluginClick = remember(toolbarSheetState) {
                            {
                                // Uses the same upload dialog as the error branch, so re-uploading
                                // behaves the same whether or not identification succeeded.
                                toolbarSheetState.value = UploadImageAlertDialog()
                            }
                        }
                    )
                }
            }

            // Always enabled, so it takes every system back press while composed and calls the
            // handler with both flags false.
            BackHandler(enabled = true) {
                internalDetailBackHandle(
                    shouldAddToSpace = false,
                    shouldDismiss = false,
                    isVipUser = isVipUser,
                    hasSavedToSpace = isSaved,
                    appState = appState
                )
            }
        }
    }
}
