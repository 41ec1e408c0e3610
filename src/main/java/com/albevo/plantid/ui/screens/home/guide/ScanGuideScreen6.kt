/*
 * Builds the scan guide's scaffold body as a lambda that takes the scaffold padding. It stacks the
 * camera preview above the capture controls, then draws at most one overlay on top: the method
 * picker while isProcessing is set, otherwise the tap hint while hintVisible is set. captureRect
 * and shutterRect are remembered here and passed to the preview and to the bottom controls, and
 * are then handed to the hint overlay. All flags and image slots are owned by the caller, so every
 * callback here changes the caller's state directly.
 */
package com.albevo.plantid.ui.screens.home.guide

import android.net.Uri
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.takePhoto.TakePhotoBottomOption
import com.albevo.plantid.ui.screens.takePhoto.TakePhotoTopPreview

/**
 * Scaffold content of the scan guide screen: the camera preview with its capture controls,
 * followed by the pop-up that matches the current guide state.
 */
internal fun scanGuideScreenContent(
    hintVisible: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
    selectedUri: MutableState<Uri>,
    appState: PlantIdAppState,
    imageUris: SnapshotStateList<Uri>,
    captureState: MutableState<Boolean>,
    showTips: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraController = remember { LifecycleCameraController(context) }
    val mainExecutor = ContextCompat.getMainExecutor(context)
    val captureRect = remember { mutableStateOf(Rect.Zero) }
    val shutterRect = remember { mutableStateOf(Rect.Zero) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            //Take photo
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, true),
            ) {
                // This flag is true whenever either overlay flag is set, so it follows the same
                // state that picks the overlays below.
                TakePhotoTopPreview(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    appState,
                    cameraController,
                    lifecycleOwner,
                    isProcessing.value || hintVisible.value,
                    false,
                    paddingValues,
                    imageUris,
                    captureRect,
                    true,
                    showPreview,
                    captureState,
                )

                // The tips and album callbacks are remembered and keyed on their state object. The
                // take-photo lambda is rebuilt on each recomposition and makes a new
                // TakePhotoAction on every tap.
                TakePhotoBottomOption(
                    onClickTips = remember(showTips) { { showTips.value = true } },
                    onClickTakePhoto = {
                        TakePhotoAction(
                            cameraController,
                            mainExecutor,
                            imageUris,
                            hintVisible,
                            context,
                        ).invoke()
                    },
                    onClickAlbum = remember(showPreview) { { showPreview.value = true } },
                    buttonRect = shutterRect,
                )
            }
        }
    }

    if (isProcessing.value) {
        FrontSelectWayCard(
            remember(hintVisible, isProcessing) {
                {
                    // hintVisible is set before isProcessing is cleared, so the next composition
                    // skips the picker and takes the hint branch.
                    hintVisible.value = true
                    isProcessing.value = false
                }
            },
            remember(isProcessing, hintVisible, showPreview, selectedUri) {
                {
                    // With both flags false and the selection reset to Uri.EMPTY, neither overlay
                    // is drawn afterwards.
                    hintVisible.value = false
                    isProcessing.value = false
                    showPreview.value = false
                    selectedUri.value = Uri.EMPTY
                }
            },
        )
    } else if (hintVisible.value) {
        FrontTapToIdentify(
            captureRect,
            shutterRect,
            appState,
            remember(imageUris) {
                {
                    // Slots are overwritten in place rather than removed, so the list keeps its
                    // length; for example, three filled slots become three Uri.EMPTY entries
                    // before the first one is filled again.
                    for (index in imageUris.indices) {
                        imageUris[index] = Uri.EMPTY
                    }
                    // The tap on the hinted shutter puts the example plant into the first slot.
                    FillFirstEmptyAction(imageUris).invoke()
                }
            },
        )
    }
}
