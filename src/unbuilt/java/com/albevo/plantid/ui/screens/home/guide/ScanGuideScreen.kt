package com.albevo.plantid.ui.screens.home.guide

import android.graphics.Region
import android.net.Uri
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Label
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.myplant.identifier.R
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.ui.screens.takePhoto.composables.GallerySelect
import com.albevo.plantid.ui.screens.takePhoto.composables.ModalTipsSheet

@Composable
fun FrontSelectWayCard(
    tryOfficialPlantOnClick: () -> Unit,
    galleryOnClick: (() -> Unit)?,
) {
    // The scrim sits in its own box; the next box is layered on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(color = Color.Black.copy(alpha = 0.6f))
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                Spacer(modifier = Modifier.width(8.dp))
                Card(modifier = Modifier.weight(1f)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .clickable(onClick = tryOfficialPlantOnClick)
                    )
                    // The gallery entry appears only when a callback is given.
                    if (galleryOnClick != null) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .clickable(onClick = galleryOnClick)
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This keeps the cards above the navigation bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

@Composable
fun ScanGuideScreen(
    firstRequestCameraPermission: Boolean,
    appState: PlantIdAppState,
    onNavToWaitingIdentify: (file: String, fromGallery: Boolean, fromGuide: Boolean) -> Unit,
) {
    var guideFinished by remember { mutableStateOf(false) }
    var showSelectWayCard by remember { mutableStateOf(true) }
    var showTapToIdentify by remember { mutableStateOf(false) }
    var showTipsSheet by remember { mutableStateOf(false) }
    var tipsSheetClosed by remember { mutableStateOf(false) }
    var isPickPhotoShow by remember { mutableStateOf(false) }

    // The list starts with Uri.EMPTY, so index 0 is never null before the first pick, and the
    // collector skips it. This keeps the guide from navigating on entry.
    val photoPickerUris = remember { mutableStateListOf(Uri.EMPTY) }

    LaunchedEffect(Unit) {
    }

    // A first camera-permission request puts the guide back at the select-way card.
    // tipsSheetClosed is left as it was.
    LaunchedEffect(firstRequestCameraPermission) {
        if (firstRequestCameraPermission) {
            guideFinished = false
            showSelectWayCard = true
            showTapToIdentify = false
            showTipsSheet = false
        }
    }
    // The tips sheet and the tap hint are never shown together.
    LaunchedEffect(showTapToIdentify) {
        if (showTapToIdentify) {
            showTipsSheet = false
        }
    }
    // The key is the remembered list itself, so this collector starts once. It re-emits only when
    // the first element changes.
    LaunchedEffect(photoPickerUris) {
        // Hand the first picked photo over to identification
        snapshotFlow { photoPickerUris.getOrNull(0) }.collect { uri ->
            if (null != uri && uri != Uri.EMPTY) {
                guideFinished = true
                onNavToWaitingIdentify(uri.toString(), true, true)
                // Clearing after navigating makes index 0 null, which the check skips. The same
                // photo is therefore not sent twice.
                photoPickerUris.clear()
            }
        }
    }
    // Showing the card again reopens the guide.
    LaunchedEffect(showSelectWayCard) {
        if (showSelectWayCard) {
            guideFinished = false
        }
    }
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
        val highlightRect = remember { mutableStateOf(Rect.Zero) }
        // Both rects stay Rect.Zero until first layout, so the overlay has no hole and no tap
        // target until then.
        val buttonRect = remember { mutableStateOf(Rect.Zero) }
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .onGloballyPositioned { highlightRect.value = it.boundsInRoot() }
        ) {
            // Anchor for the take-photo button the guide points at
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 16.dp)
                    .size(72.dp)
                    .onGloballyPositioned { buttonRect.value = it.boundsInRoot() }
            )
            // The card wins over the tap hint. The hint needs the tips sheet to have been
            // dismissed first.
            if (showSelectWayCard && !guideFinished) {
                FrontSelectWayCard(
                    tryOfficialPlantOnClick = {
                        showSelectWayCard = false
                        showTipsSheet = true
                    },
                    galleryOnClick = {
                        photoPickerUris.clear()
                        isPickPhotoShow = true
                    },
                )
            } else if (showTapToIdentify && tipsSheetClosed) {
                FrontTapToIdentify(highlightRect, buttonRect, appState) {
                    showTapToIdentify = false
                    guideFinished = true
                }
            }
        }
    }
    // Dismissing the sheet is the only path from here to the tap hint.
    if (showTipsSheet) {
        ModalTipsSheet(
            onSheetOnDismiss = {
                showTipsSheet = false
                tipsSheetClosed = true
                showTapToIdentify = true
            },
        )
        // This runs on each recomposition while the sheet is up, not once per showing.
        MyPlantTrack.trackPageElement("phototips", TrackElement.Show)
    }
    if (isPickPhotoShow) {
        // A new picker result replaces the whole list. Only its first Uri goes to identification,
        // and an empty result leaves nothing to send.
        GallerySelect(null) { uris, _ ->
            isPickPhotoShow = false
            photoPickerUris.clear()
            photoPickerUris.addAll(uris)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TapHereToIdentify(modifier: Modifier, buttonRect: MutableState<Rect>) {
    Box(modifier = modifier) {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // This bobs from 0 to 5 over 1000 ms, then reverses, and repeats forever.
        val animateFloat = infiniteTransition.animateFloat(
            initialValue = 0F, targetValue = 5F, label = "", animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000), repeatMode = RepeatMode.Reverse
            )
        )
        // This is the base width of the pointer triangle, in pixels for drawing.
        val pointerWidth = with(LocalDensity.current) { 20.dp.toPx() }
        // buttonRect is in root pixels and is turned into dp here. The column's top sits 72dp (the
        // 44dp label row, the 10dp pointer and an 18dp gap) above the button's top, plus a 0 to
        // 5dp bob. For example, buttonTop 700dp puts it between 628dp and 633dp.
        val buttonTop = with(LocalDensity.current) { buttonRect.value.top.toDp() }
        // Hint floats just above the take-photo button
        Column(
            modifier = Modifier.offset(y = animateFloat.value.dp + (buttonTop - 44.dp - 10.dp - 18.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Label(
                    label = { },
                    modifier = Modifier
                        .background(color = Color.White, shape = RoundedCornerShape(size = 9.dp))
                        .padding(horizontal = 23.dp, vertical = 12.dp),
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.tap_here),
                            contentDescription = null
                        )
                    }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // A downward triangle with its apex at bottom centre, pointing at the button.
                Canvas(modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp),
                    onDraw = {
                        val path = Path()
                        val centerX = size.width / 2
                        path.moveTo(centerX - pointerWidth / 2, 0f)
                        path.lineTo(centerX + pointerWidth / 2, 0f)
                        path.lineTo(centerX, size.height)
                        path.close()
                        drawPath(path = path, color = Color.White)
                    })
            }
        }
    }
}

@Composable
private fun FrontTapToIdentify(
    highlightRect: MutableState<Rect>,
    buttonRect: MutableState<Rect>,
    appState: PlantIdAppState,
    onTap: () -> Unit,
) {
    val cornerRadius = with(LocalDensity.current) { 12.dp.toPx() }
    val circleRadius = with(LocalDensity.current) { 50.dp.toPx() }
    // The region is refilled on every draw and read by the tap detector. Before the first draw it
    // is empty, so taps are ignored.
    val touchRegion = remember { mutableStateOf(Region()) }
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        if (touchRegion.value.contains(offset.x.toInt(), offset.y.toInt())) {
                            onTap()
                        }
                    }
                },
            onDraw = {
                val button = buttonRect.value
                val highlight = highlightRect.value
                // Dim everything except the highlighted area and the button
                val hole = Path().apply {
                    // The hole is the highlight area with 12dp rounded corners plus a 100dp-wide
                    // circle centred on the 72dp button. ClipOp.Difference paints the scrim only
                    // outside both shapes.
                    addRoundRect(RoundRect(highlight, CornerRadius(cornerRadius)))
                    addOval(Rect(center = button.center, radius = circleRadius))
                }
                clipPath(path = hole, clipOp = ClipOp.Difference) {
                    drawRect(color = Color.Black.copy(alpha = 0.6f))
                }
                touchRegion.value.set(
                    button.left.toInt(),
                    button.top.toInt(),
                    button.right.toInt(),
                    button.bottom.toInt()
                )
            }
        )
    }
    // Declared after the canvas, so the hint is drawn above the scrim.
    TapHereToIdentify(modifier = Modifier.fillMaxSize(), buttonRect = buttonRect)
}
