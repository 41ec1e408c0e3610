/*
 * Builds the plant-scan guide: a screen that opens either on a tips sheet or on a dimmed card
 * offering the example plant or the album, plus overlays that dim everything but a highlighted
 * area and the take-photo button while a bouncing hint points at that button. ScanGuideScreen
 * creates the MutableState holders and hands them to helper functions that build the content and
 * react to picks. Photos picked in the album are added to a snapshot list, and one long-running
 * effect watches that list and navigates to identification. The highlight and button rectangles
 * are shared between the dimming overlay and the hint, so both follow the same geometry.
 */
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
    // The dimming layer is emitted before the buttons, so in a stacking parent it lies beneath
    // them and covers the whole screen at 60% black.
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
                // With weight 1 between two 8dp spacers the card spans the row minus 16dp. Card
                // content is laid out as a column, so the album row stacks below the example row:
                // 56dp tall with one row, 112dp with both.
                Card(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .clickable(onClick = tryOfficialPlantOnClick),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        content = startTryLambda
                    )
                    // A null galleryOnClick leaves only the example-plant row.
                    if (galleryOnClick != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .clickable(onClick = galleryOnClick),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            content = identifyButtonLambda
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This spacer has no content of its own, so its height is just the bottom
            // navigation-bar inset, keeping the card 16dp above that bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

@Composable
fun ScanGuideScreen(
    showTipsSheet: Boolean,
    appState: PlantIdAppState,
    onNavToWaitingIdentify: (file: String, fromGallery: Boolean, fromGuide: Boolean) -> Unit,
) {
    // The route passes its showTipsSheet argument here. Opened with the tips sheet (after the
    // example plant), the guide goes straight to the camera; otherwise the select-way card comes
    // first.
    val firstRequestCameraPermission = !showTipsSheet
    // hintVisible: the tap-here hint over the example plant; isProcessing: the select-way card;
    // showPreview: the album picker.
    val hintVisible = remember { mutableStateOf(false) }
    // selectedUri, captureState and showTips are only handed on to the content and the sheet
    // below; their holders live here so they survive recomposition.
    val isProcessing = remember { mutableStateOf(false) }
    val showPreview = remember { mutableStateOf(false) }
    val selectedUri = remember { mutableStateOf(Uri.EMPTY) }
    val captureState = remember { mutableStateOf(false) }
    // The tips sheet is open on entry exactly when showTipsSheet is true. Once closed it stays
    // closed, because remember keeps false for the life of this screen.
    val showTips = remember { mutableStateOf(showTipsSheet) }

    // The list starts with Uri.EMPTY, so the collector skips it. This keeps the guide from
    // navigating on entry.
    val photoPickerUris = remember { mutableStateListOf(Uri.EMPTY) }

    // A first camera-permission request puts the guide at the select-way card.
    LaunchedEffect(firstRequestCameraPermission) {
        // The effect runs on first composition and again only if showTipsSheet changes.
        // startProcessing returns a function, which is invoked at once.
        if (firstRequestCameraPermission) {
            startProcessing(hintVisible, isProcessing, showPreview).invoke()
        }
    }
    // The key is the remembered list itself, so this collector starts once. The first photo goes
    // to identification as a JSON array; the example plant goes with no image.
    LaunchedEffect(photoPickerUris) {
        scanResultEffect(photoPickerUris, onNavToWaitingIdentify, hintVisible)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = scanGuideScreenContent(
            hintVisible,
            isProcessing,
            showPreview,
            selectedUri,
            appState,
            photoPickerUris,
            captureState,
            showTips,
        )
    )
    // The sheet and its show event are both driven by showTips, so closing the sheet removes both
    // on the next recomposition.
    if (showTips.value) {
        ModalTipsSheet(
            onCloseClick = {
                showTips.value = false
            },
        )
        // The event is issued from composition, so it fires each time this block recomposes while
        // the sheet is showing.
        MyPlantTrack.trackPageElement("phototips", TrackElement.Show)
    }
    if (showPreview.value) {
        // Only the first picked Uri goes to identification; an empty result just closes the picker.
        GallerySelect(null) { uris, _ ->
            uris.firstOrNull()?.let { onImagePicked(photoPickerUris, showPreview).invoke(it, false) }
                ?: run { showPreview.value = false }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TapHereToIdentify(modifier: Modifier, buttonRect: MutableState<Rect>) {
    Box(modifier = modifier) {
        // The offset animates 0 to 5 and back over one second each way, so the hint bobs up and
        // down by 5dp.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val animateFloat = infiniteTransition.animateFloat(
            initialValue = 0F, targetValue = 5F, label = "", animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000), repeatMode = RepeatMode.Reverse
            )
        )
        // pointerWidth is in pixels because the Canvas path below works in pixels.
        val pointerWidth = with(LocalDensity.current) { 20.dp.toPx() }
        // The button's top edge is stored in pixels and converted here to dp for the offset.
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
                // The arrow is a triangle 20dp wide along its top edge, pointing down to the
                // centre of a 10dp-tall strip.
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
internal fun FrontTapToIdentify(
    highlightRect: MutableState<Rect>,
    buttonRect: MutableState<Rect>,
    appState: PlantIdAppState,
    onTap: () -> Unit,
) {
    val cornerRadius = with(LocalDensity.current) { 12.dp.toPx() }
    val circleRadius = with(LocalDensity.current) { 50.dp.toPx() }
    // A fresh Region is empty, so every tap is ignored until the first draw has set it. The same
    // Region object is updated in place, which lets the tap handler read current bounds without
    // being restarted.
    val touchRegion = remember { mutableStateOf(Region()) }
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Only taps whose pixel position lies in the button's rectangle call onTap;
                    // offsets are truncated to whole pixels before the test.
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
                    // Both shapes go into one path, so the dim layer below leaves a rounded
                    // 12dp-corner hole over the highlight and a 50dp-radius circle around the
                    // button's centre.
                    addRoundRect(RoundRect(highlight, CornerRadius(cornerRadius)))
                    addOval(Rect(center = button.center, radius = circleRadius))
                }
                clipPath(path = hole, clipOp = ClipOp.Difference) {
                    // ClipOp.Difference draws only outside the path, so the two shapes stay
                    // undimmed.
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
    // The hint is emitted after the overlay, so it appears on top of the dimming.
    TapHereToIdentify(modifier = Modifier.fillMaxSize(), buttonRect = buttonRect)
}
