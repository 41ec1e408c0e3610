/*
 * Builds the camera capture screen of a plant photo flow that runs in an identify mode and a
 * diagnose mode. TakePhotoScreen creates a three-entry list of Uris in which Uri.EMPTY marks a
 * free slot. It hands that list down through CameraScreen to the preview, the shutter action, the
 * gallery picker and the thumbnail row, which fill or clear entries in place, while effects
 * launched in TakePhotoScreen watch the same list. CameraScreen owns one LifecycleCameraController
 * shared by the preview view, the torch toggle and the shutter, plus flags that open the tips
 * sheet and the gallery. TakePhotoTopPreview requests the camera permission on resume and shows an
 * Allow prompt until it is granted.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.Manifest
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.common.composables.RoundedBtn
import com.albevo.plantid.ui.common.composables.DrawRoundedLine
import com.albevo.plantid.ui.common.composables.PermissionAlertDialogShowIfNeeded
import com.albevo.plantid.ui.common.extensions.dashedBorder
import com.albevo.plantid.ui.screens.home.common.observeLifecycleEvents
import com.albevo.plantid.ui.screens.takePhoto.composables.GallerySelect
import com.albevo.plantid.ui.screens.takePhoto.composables.PhotoTipsDiagnose
import com.albevo.plantid.ui.screens.takePhoto.composables.PhotoTipsIdentify
import com.albevo.plantid.ui.theme.AllowButtonColor
import com.albevo.plantid.ui.theme.AllowButtonTextColor
import com.albevo.plantid.ui.theme.CameraOverlayColor
import com.albevo.plantid.ui.theme.OptionTextColor
import com.albevo.plantid.ui.theme.PermissionHintTextColor
import com.albevo.plantid.ui.theme.ShutterButtonColor
import com.albevo.plantid.ui.theme.TopIconTint
import com.albevo.plantid.ui.theme.bodyLargeBold
import com.albevo.plantid.ui.theme.captionRegular
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.poppinsFamily
import com.myplant.identifier.R

/**
 * Stacks the live preview above the bottom control bar, then draws the tips sheet or the gallery
 * picker on top when their flags are set. Both flags are plain remembered state, so they return to
 * false whenever this composable leaves composition and comes back.
 */
@Composable
fun CameraScreen(
    appState: PlantIdAppState,
    /* 是否是sick分支*/
    isDiagnose: Boolean,
    scaffoldPadding: PaddingValues,
    /*图片选中*/
    selectedPhotos: SnapshotStateList<Uri>
) {
    val tipsState = remember {
        mutableStateOf(false)
    }
    val showGallery = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the PreviewView, the torch button and the shutter action all work on the
    // same controller instance across recompositions.
    val cameraController = remember {
        LifecycleCameraController(context)
    }
    // ContextCompat.getMainExecutor gives an Executor that runs on the main thread; it is handed
    // to the capture action below.
    val mainExecUtils = ContextCompat.getMainExecutor(context)
    /* 记录预览提示框位置 */
    val boxRect = remember {
        mutableStateOf(Rect.Zero)
    }
    /* 拍照按钮位置 */
    val buttonRect = remember {
        mutableStateOf(Rect.Zero)
    }
    // Keyed on Unit, so this runs once each time the screen enters composition; a later change of
    // isDiagnose does not re-run it.
    LaunchedEffect(Unit) {
        // The diagnose flow opens with its tips sheet
        if (isDiagnose) {
            tipsState.value = true
        }
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
        ) {
            //预览内容
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // showGuideImage is false here, so the real camera preview is shown rather than
                // the example picture, and the resume permission check depends only on
                // checkCameraPermission.
                TakePhotoTopPreview(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    appState = appState,
                    cameraController = cameraController,
                    lifecycleOwner = lifecycleOwner,
                    showGuideImage = false,
                    isDiagnose = isDiagnose,
                    scaffoldPadding = scaffoldPadding,
                    selectedPhotos = selectedPhotos,
                    boxRect = boxRect,
                    tipsState = tipsState
                )
                // Each shutter tap builds a new TakePhotoAction from the shared controller, main
                // executor and slot list and invokes it at once. The album button only raises the
                // flag that makes the gallery picker appear below.
                TakePhotoBottomOption(
                    onClickAlbum = {
                        showGallery.value = true
                    },
                    onClickTakePhoto = {
                        TakePhotoAction(
                            context,
                            cameraController,
                            mainExecUtils,
                            selectedPhotos
                        ).invoke()
                    },
                    onClickTips = { tipsState.value = true },
                    buttonRect
                )
            }
        }
    }

    /* 拍照tips */
    if (tipsState.value) {
        // The tips flag is shared by the "Snap Tips" button, the diagnose auto-open above and
        // TakePhotoTopPreview; the variant shown follows isDiagnose, and either close callback
        // clears the same flag.
        if (isDiagnose) {
            PhotoTipsDiagnose(onCloseClick = {
                tipsState.value = false
            })
        } else {
            PhotoTipsIdentify(onCloseClick = {
                tipsState.value = false
            })
        }
    }
    /* gallery目录 */
    Log.d("xaxaxa", "showGallery.value:" + showGallery.value)
    if (showGallery.value) {
        GallerySelect(null,
                      onSelectedImages = { selectedImages1, _ ->
                          run {
                              // Put the images picked in the gallery into the empty slots
                              selectedImages1.forEach { uri ->
                                  val slot = selectedPhotos.indexOf(Uri.EMPTY)
                                  // indexOf returns -1 once every slot holds a photo, so picks
                                  // beyond the free slots are dropped. Example: slots [a, EMPTY,
                                  // EMPTY] with picks x, y, z give [a, x, y], and z finds no slot.
                                  if (slot >= 0) {
                                      selectedPhotos[slot] = uri
                                  }
                              }
                              // The picker is hidden only after all picked images have been
                              // placed.
                              showGallery.value = false
                          }
                      })
    }


}

/**
 * Draws a 280dp square with the framing line and the hint text centred in it. The modifier
 * argument goes to DrawRoundedLine, not to the outer Box, so a caller's onGloballyPositioned
 * measures the frame itself. hintOffset is passed on as the frame's alpha, so 0 hides the frame
 * while keeping its layout space.
 */
@Composable
fun CenterHintBox(
    modifier: Modifier = Modifier,
    hint: String,
    hintOffset: Float = 1.0f
) {
    Box(
        modifier = Modifier
            .size(280.dp),
        contentAlignment = Alignment.Center
    ) {
        DrawRoundedLine(modifier = modifier, alpha = hintOffset)
        Text(
            text = hint,
            modifier = Modifier.padding(top = 10.dp),
            color = CameraOverlayColor,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 13.sp,
                lineHeight = 20.sp,
                fontFamily = poppinsFamily,
                fontWeight = FontWeight.Normal,
                shadow = Shadow(
                    color = Color.Black.copy(alpha = 0.5f),
                    offset = Offset(0f, 1f),
                    blurRadius = 1.5f,
                ),
                letterSpacing = 0.sp
            ),
        )
    }
}

/**
 * Always renders exactly three thumbnail slots, whatever the list length; positions past the list
 * end get Uri.EMPTY. Example: a one-item list [a] shows a, EMPTY, EMPTY. onRemove receives the
 * slot position, 0 to 2.
 */
@Composable
fun ImageSelectBlocks(
    modifier: Modifier,
    list: List<Uri>,
    onRemove: (Int) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 53.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        val uri1 = if (list.isNotEmpty()) {
            list[0]
        } else {
            Uri.EMPTY
        }
        ImageSelectItem(uri = uri1, onDelete = {
            onRemove(0)
        })
        Spacer(modifier = Modifier.width(15.dp))
        val uri2 = if (list.size > 1) {
            list[1]
        } else {
            Uri.EMPTY
        }

        ImageSelectItem(uri = uri2, onDelete = {
            onRemove(1)
        })
        Spacer(modifier = Modifier.width(15.dp))
        val uri3 = if (list.size > 2) {
            list[2]
        } else {
            Uri.EMPTY
        }

        ImageSelectItem(uri = uri3, onDelete = {
            onRemove(2)
        })
    }

}

/**
 * The outer 53dp box holds a 48dp thumbnail anchored bottom-start, leaving 5dp at the top and end,
 * so the 20dp close badge at top-end overlaps the thumbnail's corner. The thumbnail has a dashed
 * border and a translucent white fill behind the image.
 */
@Composable
fun ImageSelectItem(uri: Uri, onDelete: () -> Unit) {
    Box(
        modifier = Modifier
            .size(53.dp)
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .dashedBorder(
                    1f,
                    2f,
                    4f,
                    CameraOverlayColor
                )
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0x66FFFFFF), shape = RectangleShape)
                .align(Alignment.BottomStart)
        ) {
            // The async painter is created for every slot, including those that hold Uri.EMPTY.
            Image(
                painter = rememberAsyncImagePainter(uri, contentScale = ContentScale.Crop),
                contentDescription = "Captured image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Only filled slots get the close badge, so onDelete never fires for an empty slot.
        if (uri != Uri.EMPTY) {
            Image(
                painter = painterResource(id = R.mipmap.ic_close_round_black),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        onDelete.invoke()
                    },
            )
        }
    }
}

/**
 * Shows an icon over a label as one tap target. It passes its own remembered interaction source
 * with a null indication, so a tap runs onClick without any ripple.
 */
@Composable
fun ImageTextButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    text: String,
) {
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onClick.invoke()
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 1.dp),
            color = OptionTextColor,
            style = captionRegular
        )
    }
}

/**
 * Hosts a CameraX PreviewView in Compose. The factory runs when the view is created: it attaches
 * the controller and binds it to lifecycleOwner, so the camera follows that lifecycle. onRelease
 * unbinds the controller when the view leaves composition.
 */
@Composable
fun PhotoPreviewAndroidView(cameraController: LifecycleCameraController, lifecycleOwner: LifecycleOwner) {
    // 预览区域
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                controller = cameraController
                // Binding comes after the controller is set on the view, so the preview has a
                // surface once the camera starts.
                cameraController.bindToLifecycle(lifecycleOwner)
            }
        },
        modifier = Modifier.fillMaxSize(),
        onReset = {},
        onRelease = {
            cameraController.unbind()
        }
    )
}

/**
 * A 185dp white bar split into three equal-weight columns: Photos, the shutter and Snap Tips. The
 * side buttons start 55dp from the top and the shutter starts 40dp from the top.
 */
@Composable
fun TakePhotoBottomOption(
    onClickAlbum: () -> Unit,
    onClickTakePhoto: () -> Unit,
    onClickTips: () -> Unit,
    buttonRect: MutableState<Rect>,
) {
    /*权限申请*/
    val context = LocalContext.current
    val showPermissionDialog = remember { mutableStateOf(false) }
    // The result map holds one Boolean per requested permission. The dialog flag is true when any
    // value is false. Example: {A=true, B=false} gives all = false, so the dialog is shown. An
    // empty map gives all = true, so no dialog.
    val requestGalleryPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions(), onResult = { permissions ->
            // 权限被拒绝时提示用户
            showPermissionDialog.value = !permissions.values.all { it }
        })
    // Receives the same state object that the launcher result writes.
    PermissionAlertDialogShowIfNeeded(context, showPermissionDialog)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(185.dp)
            .background(Color.White, shape = RectangleShape)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(top = 55.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageTextButton(R.mipmap.ic_album, onClickAlbum, "Photos")
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The shutter is two circles: a 75dp outer disc that takes the click, and a 65dp inner
            // disc with a 1dp border, which leaves a 5dp ring of the same colour around it.
            Box(
                modifier = Modifier
                    .size(75.dp)
                    .clip(CircleShape)
                    .background(ShutterButtonColor, shape = RectangleShape)
                    .clickable(onClick = {
                        onClickTakePhoto.invoke()
                    })
                    .onGloballyPositioned {
                        // Updated on every layout pass, so buttonRect follows the shutter if the
                        // layout moves.
                        buttonRect.value = it.boundsInRoot()
                    }, contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(65.dp)
                        .clip(CircleShape)
                        .border(
                            1.dp, CameraOverlayColor, shape = CircleShape
                        )
                        .background(ShutterButtonColor, shape = RectangleShape)
                ) {

                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(top = 55.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageTextButton(R.mipmap.ic_tips, onClickTips, "Snap Tips")

        }
    }
}

/**
 * Entry composable of the screen. enableScreenTrack sits in the composable body, so it runs on
 * every recomposition, not only once.
 */
@Composable
fun TakePhotoScreen(appState: PlantIdAppState, isDiagnose: Boolean) {
    appState.enableScreenTrack()
    // Built once with three Uri.EMPTY entries. Other code finds a free slot with
    // indexOf(Uri.EMPTY) and clears a slot by removing it and appending EMPTY, so it depends on
    // this starting size.
    val selectedImageUris = remember {
        mutableStateListOf<Uri>().apply {
            for (index in 0 until 3) {
                add(Uri.EMPTY)
            }
        }
    }

    // Collects every change of the slots (snapshotFlow), so each new photo is checked: the
    // diagnose flow moves on when all three slots hold a photo, the identify flow on the first.
    LaunchedEffect(Unit) {
        // Because it is keyed on Unit, later changes to isDiagnose or appState do not restart it;
        // the values captured at the first composition stay in use.
        PhotosEffect(selectedImageUris, isDiagnose, appState).invoke()
    }


    val scope = rememberCoroutineScope()
    val firstOpenCamera = remember {
        mutableStateOf(false)
    }
    // Starts as a default AppLocalState, not null, before UserStateEffect runs.
    val appLocalState = remember {
        mutableStateOf<AppLocalState?>(AppLocalState())
    }
    LaunchedEffect(Unit) {
        // Receives the composition's coroutine scope plus both state holders and is started once,
        // in the same way as the effect above.
        UserStateEffect(
            scope = scope,
            userState = appLocalState,
            firstOpenCameraState = firstOpenCamera
        ).start()
    }
    // The Scaffold's content padding is forwarded to CameraScreen, which passes it on to the
    // preview overlay.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { scaffoldPadding ->
            CameraScreen(
                appState,
                isDiagnose,
                scaffoldPadding,
                selectedImageUris
            )
        }
    )

}

/**
 * Shows either the live camera preview or a static guide image, with overlays on top: a close
 * button, a torch toggle, the centre hint frame, a camera-permission prompt and, in the diagnose
 * flow, the three thumbnails. hideCloseButton and nextScreen have defaults, so callers may leave
 * them out.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhotoTopPreview(
    modifier: Modifier,
    appState: PlantIdAppState?,
    cameraController: LifecycleCameraController,
    lifecycleOwner: LifecycleOwner,
    showGuideImage: Boolean,
    isDiagnose: Boolean,
    scaffoldPadding: PaddingValues,
    selectedPhotos: SnapshotStateList<Uri>,
    boxRect: MutableState<Rect>,
    hideCloseButton: Boolean = false,
    tipsState: MutableState<Boolean> = mutableStateOf(false),
    nextScreen: MutableState<Boolean> = mutableStateOf(false),
) {
    // rememberSaveable keeps the torch icon state across configuration changes.
    var torchStatus by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current

    /*权限申请*/
    val showDialogState = remember {
        mutableStateOf(false)
    }

    // 使用Permissions库请求权限
    val cameraPermissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)
    // Single-permission launcher; a denial raises the dialog flag shown by
    // PermissionAlertDialogShowIfNeeded.
    val requestCameraPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
                                          onResult = { isGranted ->
                                              showDialogState.value = !isGranted
                                          })
    // Saveable guard so that the automatic request on resume fires at most once; later resumes do
    // not prompt again.
    val showRequestPermission = rememberSaveable { mutableStateOf(false) }
    val checkCameraPermission = remember { mutableStateOf(false) }
    PermissionAlertDialogShowIfNeeded(context, showDialogState)
    // Re-runs whenever the tips flag changes. Example: in diagnose mode with tips open, the check
    // is false; closing the tips makes it true. In identify mode it is always true.
    LaunchedEffect(tipsState.value) {
        // Check the camera permission only while the diagnose tips are not showing
        checkCameraPermission.value = !(isDiagnose && tipsState.value)
    }
    // 监听生命周期事件
    if (!showGuideImage && checkCameraPermission.value || nextScreen.value) {
        // && binds tighter than ||, so a true nextScreen registers the observer even when the
        // guide image is shown.
        observeLifecycleEvents(onResume = {
            if (cameraPermissionState.status != PermissionStatus.Granted && !showRequestPermission.value) {
                // The flag is set before launching, because returning from the system permission
                // dialog resumes the screen again and would otherwise request a second time.
                showRequestPermission.value = true
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        })
    }

    //Preview界面
    Box(modifier = modifier) {
        if (!showGuideImage) {
            PhotoPreviewAndroidView(
                cameraController,
                lifecycleOwner
            )
        } else {
            Image(
                painter = painterResource(id = R.mipmap.guide_example),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Insets the overlay by 15dp on every side, and adds the scaffold's bottom padding value
        // to the top.
        Box(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = scaffoldPadding.calculateBottomPadding() + 15.dp,
                    end = 15.dp,
                    bottom = 15.dp
                )
                .fillMaxSize()
        ) {
            if (!hideCloseButton) {
                // 左上角关闭按钮
                RoundedBtn(
                    R.mipmap.ic_close_white,
                    onClick = {
                        appState?.navController?.popBackStack()
                    },
                    tint = TopIconTint, modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                )
            }
            // The torch button appears only when the permission is granted or the guide image is
            // shown; in guide mode its click does nothing.
            if (cameraPermissionState.status == PermissionStatus.Granted || showGuideImage) {
                RoundedBtn(
                    if (torchStatus) R.mipmap.ic_flashlight_on else R.mipmap.ic_flashlight_off,
                    onClick = {
                        if (!showGuideImage) {
                            // The flag is flipped first so that the new value decides the
                            // enableTorch call below.
                            torchStatus = !torchStatus

                            val camera = cameraController

                            // 开启或关闭闪光灯
                            if (torchStatus) {
                                camera.enableTorch(true)
                            } else {
                                camera.enableTorch(false)
                            }
                        }
                    },
                    tint = TopIconTint, modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopEnd)
                )
            }
            /* 中间提示框，sick分支时显示拍摄引导文字 */
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Diagnose hint depends on slot 0: while it is empty the user is asked for the
                // whole plant, and once it holds a photo the text asks for the sick part. The
                // identify flow passes an empty string.
                val hint = if (isDiagnose) {
                    if (selectedPhotos.first() == Uri.EMPTY) "Take photos of the whole plant" else "Take photos of the sick part from different angles"
                } else {
                    ""
                }
                CenterHintBox(
                    modifier = Modifier.onGloballyPositioned {
                        boxRect.value = it.boundsInRoot()
                    },
                    hintOffset = if (cameraPermissionState.status == PermissionStatus.Granted || showGuideImage) {
                        1f
                    } else {
                        0f
                    },
                    hint = hint
                )
            }
            //开启权限控件
            if ((cameraPermissionState.status != PermissionStatus.Granted && !showGuideImage)) {
                // Shown only while the camera permission is missing on the live preview. Its Allow
                // button launches the request directly, without checking the showRequestPermission
                // guard.
                Column(modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 30.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "Allow access to camera",
                        color = Color.White,
                        style = bodyLargeBold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = "Allow access to your camera to unlock the full capabilities of LeafLens App.",
                        style = captionRegularAccent.copy(color = PermissionHintTextColor),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Button(
                        onClick = {
                            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }, modifier = Modifier
                            .width(220.dp)
                            .height(44.dp),
                        colors = ButtonColors(
                            containerColor = AllowButtonColor,
                            contentColor = AllowButtonTextColor,
                            disabledContainerColor = AllowButtonTextColor,
                            disabledContentColor = AllowButtonColor
                        )
                    ) {
                        Text(text = "Allow")
                    }
                }
            }
            // Thumbnails are shown only in the diagnose flow.
            if (isDiagnose) {
                // Removing an entry and then appending EMPTY keeps the size at three and shifts
                // later photos left. Example: [a, b, c] with slot 0 removed becomes [b, c, EMPTY].
                ImageSelectBlocks(modifier = Modifier.align(Alignment.BottomCenter),
                                  list = selectedPhotos,
                                  onRemove = {
                                      // Keep three slots with the remaining photos first
                                      selectedPhotos.removeAt(it)
                                      selectedPhotos.add(Uri.EMPTY)
                                  })
            }
        }
    }

}
