/*
 * Shows a full-screen waiting view in one vertically centred column: an animated leaf GIF read
 * from app assets, a centred message and an indeterminate spinner. The context defaults to
 * BaseContentProvider.requireContext(), so callers such as the preview can leave it out. The image
 * loader gets a GIF-capable decoder picked by API level, and the asset request is handed to that
 * loader.
 */
package com.albevo.plantid.ui.common.composables

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.utils.ImageUtils
import com.albevo.plantid.ui.screens.home.myPlants.IndeterminateCircularIndicator
import com.albevo.plantid.ui.theme.backgroundColor
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.albevo.plantid.ui.theme.textColor

@Composable
fun Waiting(modifier: Modifier = Modifier, context: Context = BaseContentProvider.requireContext()) {
    // Animated GIFs need a decoder: ImageDecoder on API 28+, the legacy GIF decoder below
    val imageLoader = ImageLoader.Builder(context).components {
        if (SDK_INT >= Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.build()
    // fillMaxSize with centred arrangement and alignment puts the whole stack in the middle of the
    // available area, over the theme background colour.
    Column(modifier = modifier
        .fillMaxSize()
        .background(backgroundColor, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The GIF is supplied as the bytes returned by readAssetBytes rather than as a path, and
        // the loader with the GIF decoder must be passed here or only a still frame would be
        // decoded.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(ImageUtils.readAssetBytes(context, "leaf_animation.gif"))
                .build(),
            imageLoader = imageLoader,
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Text(
            text = "Analyzing characteristics and identifying diseases, please wait for results.",
            modifier = Modifier.padding(horizontal = 40.dp),
            color = textColor,
            style = bodySmallMediumPlain,
            textAlign = TextAlign.Center,
        )
        // The 24 dp gap separates the message from the spinner.
        Spacer(Modifier.height(24.dp))
        IndeterminateCircularIndicator()
        // Arrangement.Center centres all children including this 100 dp spacer, so the visible
        // group sits about 50 dp above the true vertical centre.
        Spacer(Modifier.height(100.dp))
    }
}

@Preview
@Composable
fun PreviewWaiting() {
    // Both defaults apply, so the context comes from BaseContentProvider.
    Waiting()
}
