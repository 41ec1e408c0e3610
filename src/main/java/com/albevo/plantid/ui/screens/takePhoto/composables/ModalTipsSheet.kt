/*
 * Builds a modal bottom sheet of photo-taking tips. ModalTipsSheet passes an image list and a
 * label list to PhotoTips, and adds an OK button as PhotoTips' trailing content. PhotoTipsIdentify
 * and PhotoTipsDiagnose only choose which lists to pass in. The OK button and any dismiss gesture
 * both call the same onCloseClick callback, so the caller decides when the sheet goes away.
 * ErrPhotoItem draws one example tile: a square image with a red close badge in its corner and a
 * caption beneath.
 */
package com.albevo.plantid.ui.screens.takePhoto.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.composables.RoundedBtn
import com.albevo.plantid.ui.screens.home.identification.PhotoTips
import com.albevo.plantid.ui.theme.CaptionTextColor
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.myplant.identifier.R

/**
 * The caller's modifier sets the tile's width. The image box fills that width, and aspectRatio(1f)
 * makes its height match. For example, a 100dp-wide modifier gives a 100dp by 100dp image with the
 * caption below it.
 */
@Composable
fun ErrPhotoItem(modifier: Modifier, text: String, @DrawableRes imageRes: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFDBDDD8)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is drawn first, so the badge declared after it sits on top. Its
            // contentDescription is null, so screen readers skip the picture and read only the
            // caption.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // The badge is aligned to the top-end corner, then offset 5dp left and 5dp down. This
            // keeps the 22dp badge just inside the rounded corner instead of on its edge.
            RoundedBtn(
                icon = R.mipmap.ic_close_white,
                onClick = {},
                background = Color(0xFFCE372E),
                16.dp,
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-5).dp, y = 5.dp)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = text, color = CaptionTextColor, style = captionRegularAccent)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalTipsSheet(
    images: List<Int> = listOf(
        R.mipmap.img_identify_tips1,
        R.mipmap.img_identify_tips3,
        R.mipmap.img_identify_tips2,
        R.mipmap.img_identify_tips4
    ),
    labels: List<String> = listOf("Too dark", "Several plants", "Too Blurry"),
    onCloseClick: () -> Unit
) {
    // With skipPartiallyExpanded, the sheet opens straight to full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This lambda is typed as a ColumnScope lambda because that is the type of ModalBottomSheet's
    // content slot. It is passed whole as the sheet body below.
    val photoTips: @Composable ColumnScope.() -> Unit = {
        PhotoTips(
            Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp),
            imageList = images,
            errorTextList = labels,
            content = {
                Button(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryButtonColor)
                ){
                    Text(text = "OK")
                }
                Spacer(modifier = Modifier.height(15.dp))
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        )
    }

    // The empty dragHandle means no handle is drawn, and only the bottom window inset is applied.
    // onDismissRequest reuses onCloseClick, so a swipe down or a tap outside closes the sheet the
    // same way OK does. The sheet stays on screen for as long as this composable is composed, so
    // the callback must remove it.
    ModalBottomSheet(
        onDismissRequest = onCloseClick,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        dragHandle = {},
        windowInsets = BottomSheetDefaults.windowInsets.only(WindowInsetsSides.Bottom),
        content = photoTips
    )
}

@Composable
fun PhotoTipsIdentify(onCloseClick: () -> Unit){
    // Relies on ModalTipsSheet's default identify images and labels.
    ModalTipsSheet(
        onCloseClick = onCloseClick
    )
}

@Composable
fun PhotoTipsDiagnose(onCloseClick: () -> Unit){
    // Overrides both lists with the diagnose images and labels. The close handling is the same as
    // in the identify variant.
    ModalTipsSheet(
        images = listOf(
            R.mipmap.img_diagnose_tips1,
            R.mipmap.img_diagnose_tips2,
            R.mipmap.img_diagnose_tips3,
            R.mipmap.img_diagnose_tips4
        ),
        labels = listOf("Too close", "Too far", "Multi-species"),
        onCloseClick = onCloseClick
    )
}

@Preview
@Composable
private fun TipsSheetPreview() {
    // The Surface gives the preview a themed background and content colour.
    Surface {
        PhotoTipsIdentify(onCloseClick = {})
    }
}
