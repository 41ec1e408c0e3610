/*
 * Runs the waiting page of an identification. On entry it records a tracking event, reads the
 * photo named by sourceType on the IO dispatcher and asks IdentificationViewModel to scan it, or
 * to load plant detail when sourceType is empty. The view model's state comes back through
 * viewState into ComposableRequestStatusListener, which opens the result, detail or not-found
 * page. A second effect checks every 6 s and opens the no-result page if neither Success nor Fail
 * has arrived. selectedImage is shared by the loader, the fail route and ScanAnimationBox, which
 * draws the photo under a sweeping scan line.
 */
package com.albevo.plantid.ui.screens.waiting

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.galviren.caldiet.utils.logDebug
import com.albevo.plantid.Direction
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.base.utils.Config
import com.albevo.plantid.base.utils.Files
import com.albevo.plantid.base.utils.ImageUtils
import com.albevo.plantid.ui.common.animations.Animations
import com.albevo.plantid.ui.common.composables.CenterActionNoBackToolbar
import com.albevo.plantid.ui.common.composables.DrawRoundedLine
import com.albevo.plantid.ui.common.composables.FullScreenScaffold
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.screens.home.common.ComposableRequestStatusListener
import com.albevo.plantid.ui.screens.home.common.defaultOnFail
import com.albevo.plantid.ui.screens.home.common.defaultOnSuccess
import com.albevo.plantid.ui.screens.home.identification.IdentificationViewModel
import com.albevo.plantid.ui.theme.BodyTextStyle
import com.albevo.plantid.ui.theme.PageBackground
import com.albevo.plantid.ui.theme.ScanCornerBorder
import com.albevo.plantid.ui.theme.ScanLineBorder
import com.albevo.plantid.ui.theme.TextGrey
import com.myplant.identifier.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Stateless variant that draws only an untitled toolbar and a progress indicator, with no view
 * model, tracking or navigation.
 */
@Composable
fun WaitingIdentifyScreen() {
    // Toolbar with an empty title
    val toolbar: @Composable () -> Unit = { CenterActionNoBackToolbar("") }
    // The toolbar lambda is called directly, so it composes in place, followed by Loading in the
    // same parent.
    toolbar()
    // Center progress indicator
    Loading()
}

/**
 * Stateful screen where sourceType picks the work: null requests nothing, an empty string loads
 * plant detail, and anything else must be a JSON array of URI strings. isFromGuide is carried into
 * the result and no-result routes.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter", "Recycle", "CoroutineCreationDuringComposition")
@Composable
fun WaitingIdentifyScreen(
    appState: PlantIdAppState,
    sourceType: String?,
    isFromHome: Boolean = false,
    isFromGuide: Boolean = false,
    viewModel: IdentificationViewModel
) {
    // The State delegate is read on every access, so the polling loop below sees the latest view
    // model state on each tick, not a copy from first composition. Collection pauses while the
    // lifecycle is below STARTED.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Stays Uri.EMPTY unless exactly one valid URI is parsed; the fail route and the scan box both
    // read it.
    val selectedImage = remember { mutableStateOf<Uri>(Uri.EMPTY) }
    val context = LocalContext.current
    // Keyed on Unit, so tracking and the scan request run once when the screen enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        // Home entries get remark = "default" and their own Adjust event, so the two entry paths
        // are recorded separately.
        if (isFromHome) {
            Log.d("test_debug", "WaitingIdentifyScreen: ScanLoading default")
            MyPlantTrack.track("scan_loading", TrackElement.Show, remark = "default")
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_TOKEN_SCAN_DEFAULT"))
        } else {
            Log.d("test_debug", "WaitingIdentifyScreen: ScanLoading")
            MyPlantTrack.track("scan_loading", TrackElement.Show)
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_TOKEN_SCAN"))
        }

        // File reading, JSON parsing and Base64 encoding run off the main thread; only navigation
        // switches back.
        withContext(Dispatchers.IO){
            sourceType?.let {
                if (it == ""){
                    viewModel.startDetail()
                } else {
                    val strList = Gson().fromJson(sourceType,List::class.java)
                    val listUris = ArrayList<Uri>()
                    for (s in strList){
                        listUris.add(Uri.parse(s as String))
                    }
                    // Entries equal to Uri.EMPTY are dropped before the count is checked.
                    val validUris = listUris.filter { it != Uri.EMPTY  }
                    // Only a single photo starts work. With zero or two valid URIs nothing is
                    // requested, and the screen waits until the polling loop opens the no-result
                    // page about 24 s later.
                    if (validUris.size == 1 ){
                        selectedImage.value = validUris[0]
                        val imgByte = Files.Read.readBytes(validUris[0], context)
                        // Both identify keys are reset before the scan, so values from an earlier
                        // run do not carry into this one; the success path writes
                        // key_identify_data again.
                        Config.putValue("key_identify_data","")
                        Config.putValue("key_identify_selected",  "-1")
                        // A null read from readBytes opens the not-found page rather than
                        // starting a scan.
                        if (imgByte == null) {
                            withContext(Dispatchers.Main) {
                                appState.navigateTo("identify/not_found?image=${Uri.encode(validUris[0].toString())}")
                            }
                        } else {
                            // The raw bytes go through ImageUtils.encodeImageBase64 together with
                            // the source URI before startScan receives them.
                            viewModel.startScan(ImageUtils.encodeImageBase64(context, imgByte, validUris[0]))
                        }
                        logDebug(
                            "okhttp.OkHttpClient",
                            "WaitingIdentifyScreen taskId: $viewState.taskId"
                        )
                    }

                }
            }

        }
    }

    // Reacts to changes in viewState, and the callbacks navigate through the nullable
    // currentAppState they receive. onStatusChange puts the view model's requestStatus back to
    // Init after each status change.
    ComposableRequestStatusListener(
        updater = viewState,
        onSuccess = { currentAppState, message ->
            Log.d("test_debug", "WaitingIdentifyScreen ComposableRequestStatusListener,onSuccess images:")
            if (sourceType == "") {
                // An empty sourceType means startDetail ran, so success opens the detail route,
                // passing an empty code when the plant or its detail is null.
                currentAppState?.navigateTo(Direction.IdentificationDetail.identificationDetailRoute.buildRoute(viewState.plant?.plantDetail?.plantCode ?: "", false, true))
            } else {
                // The result route carries only isFromGuide; the scan JSON is handed over through
                // Config under the key that was cleared before the scan.
                Config.putValue("key_identify_data", viewState.jsonData)
                currentAppState?.navigateTo("identify/result?isFromGuide=$isFromGuide")
            }
            defaultOnSuccess(currentAppState, message)
        },
        onFail = { currentAppState, message ->
            Log.d("test_debug", "WaitingIdentifyScreen ComposableRequestStatusListener,onFail: $message ")
            defaultOnFail(currentAppState, message)
            currentAppState?.navigateTo("identify/not_found?image=${Uri.encode(selectedImage.value.toString())}")
        },
        onStatusChange = {
            Log.d("test_debug", "ComposableRequestStatusListener stateCallback status:$it")
            viewModel.mutableState.update { current ->
                current.copy(requestStatus = RequestStatusAndMessage.Init)
            }
        },
        state = appState
    )

    // Poll every 6 s: show a hint from the third round, give up on the fifth.
    LaunchedEffect(Unit) {
        // i counts 6 s rounds, with the first round already counted. A pending request reaches i =
        // 3 at 12 s and i = 4 at 18 s, showing the hint each time, and i = 5 at 24 s, when the
        // no-result page opens.
        var i = 1
        while (true){
            delay(6000L)
            // Any Success or Fail seen at a tick ends the loop and leaves navigation to the
            // listener's callbacks.
            if (viewState.requestStatus !is RequestStatusAndMessage.Success && viewState.requestStatus !is RequestStatusAndMessage.Fail){
                i++
                if(i==5){
                    // This check comes before the hint, so the fifth round navigates without
                    // showing a snackbar.
                    appState.navigateTo("identify/no_result?isFromGuide=$isFromGuide")
                    break
                }

                if (i>=3){
                    // snackbarHostState is nullable on the app state; when it is null, no hint
                    // appears.
                    appState.snackbarHostState?.showSnackbar(message = "Identifying...")
                }
            } else {
                break
            }

        }
    }

    // One infinite transition drives the spinner rotation for as long as this screen is composed.
    val infinite = rememberInfiniteTransition(label = "")
    val rotateAnim by Animations.rotateAnimation(infinite)
    FullScreenScaffold(
        containerColor = PageBackground,
        topBar = { }
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(42.5.dp))
            // When the screen is entered from home, the bundled example image is shown instead of
            // the selected photo.
            ScanAnimationBox(
                uri = selectedImage.value,
                showExample = isFromHome,
                context = context
            )

            Text(
                text = "Analyzing and identifying image characteristics, please wait for results.",
                style = BodyTextStyle.copy(color = TextGrey),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 45.dp, end = 40.dp),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(67.dp))
            // The 95 dp ring rotates by rotateAnim while the 40 dp leaf stays still; the leaf is
            // drawn second in the same Box, so it sits centred on top of the ring.
            Box(
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_loading_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .width(95.dp)
                        .height(95.dp)
                        .rotate(rotateAnim),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(R.mipmap.ic_loading_green_leaf),
                    contentDescription = null,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Draws a 320 dp frame holding a 295 dp image, a white scan line that sweeps down and up, and a
 * translucent gradient over the part of the image below the line. uri is read only when
 * showExample is false.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun ScanAnimationBox(
    uri: Uri? = null,
    showExample : Boolean = false,
    context: Context = BaseContentProvider.requireContext()
) {
    val yAnimatable = remember {
        // Starts at 5 so the line begins just inside the top edge; the value is used directly as a
        // dp offset.
        Animatable(5f)
    }

    // The 0xCC and 0x4D alpha bytes make the white about 80 % and 30 % opaque. The same brush
    // backs the image and the mask.
    val gradient = Brush.linearGradient(
        listOf(
            Color(0xCCFFFFFF),
            Color(0x4DFFFFFF)
        )
    )

    LaunchedEffect(Unit) {
        // Each leg is a linear 1500 ms run with reverse repeat: 5 to 300 dp going down, then back
        // up, making a 3 s full cycle that lasts until the effect leaves composition.
        yAnimatable.animateTo(
            300f, infiniteRepeatable(
                tween(1500, easing = LinearEasing),
                RepeatMode.Reverse
            )
        )
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(320.dp)
            .clip(RoundedCornerShape(3.dp))
    ) {

        if (showExample){
            // load image
            Image(
                modifier = Modifier
                    .size(295.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .align(Alignment.Center)
                    .background(
                        brush = gradient
                    ),
                painter = painterResource(R.mipmap.guide_example_main),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        } else {
            // load image
            Image(
                modifier = Modifier
                    .size(295.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .align(Alignment.Center)
                    .background(
                        brush = gradient
                    ),

                painter = rememberAsyncImagePainter(ImageRequest.Builder(context).data(uri!!).build()),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        // The corner marks are drawn at 316 dp, just inside the 320 dp clip.
        DrawRoundedLine(color = ScanCornerBorder, width = 316.dp, lineLength = 20.dp)
        // TopStart alignment plus the animated offset places the 6 dp line between 5 and 300 dp
        // from the top.
        Box(modifier = Modifier
            .offset(y = yAnimatable.value.dp)
            .fillMaxWidth()
            .height(6.dp)
            .padding(horizontal = 4.dp)
            .clip(CircleShape)
            .background(Color.White)
            .border(1.dp, ScanLineBorder)
            .align(Alignment.TopStart))

        // The mask height tracks the line: at y = 5 it is 296 dp and at y = 300 it is 1 dp, with
        // its top edge 6.5 dp below y, just under the line. The 12.5 dp offsets equal (320 - 295)
        // / 2, which lines the mask up with the left and bottom edges of the centred image.
        Box(
            modifier = Modifier
                .width(295.dp)
                .height((301-yAnimatable.value).dp)
                .align(Alignment.BottomStart)
                .offset(12.5.dp, -12.5.dp)
                .background(brush = gradient)
        ) {}
    }
}

@Preview(showBackground = true,showSystemUi = true)
@Composable
@SuppressLint("ViewModelConstructorInComposable")
fun PreviewScanAnimationBox(){
    ScanAnimationBox()
}

@Preview(showBackground = true,showSystemUi = true)
@Composable
@SuppressLint("ViewModelConstructorInComposable")
fun PreviewScreen(
) {
    val context = LocalContext.current.applicationContext
    // The previews build a real app state and take its identificationViewModel.
    val appState = rememberPlantIdAppState()
    WaitingIdentifyScreen(
        appState,viewModel = appState.identificationViewModel,sourceType = "android.resource://plantid.example/drawable/test_plant.png")
}

@Preview(showBackground = true,showSystemUi = true)
@Composable
@SuppressLint("ViewModelConstructorInComposable")
fun PreviewWaitingIdentifyScreen(
) {
    val context = LocalContext.current.applicationContext
    val appState = rememberPlantIdAppState()
    // An empty sourceType runs the startDetail path.
    WaitingIdentifyScreen(
        appState,viewModel = appState.identificationViewModel,sourceType = "")
}
